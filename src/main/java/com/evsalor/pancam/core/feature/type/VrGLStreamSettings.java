/*
 * Holds one audio format and one video format for a stream, starting from fixed defaults, and
 * turns the pair into a JSON string and back. toString writes each format's own string form under
 * the keys "audio" and "video", and fromString reads those same keys and hands each value to the
 * matching format's fromString, so the two methods must agree on keys. Both return null when the
 * JSON library raises JSONException. The static getMineType maps integer codes to the MIME-style
 * strings declared here.
 */
package com.evsalor.pancam.core.feature.type;

import com.evsalor.reliant.customer.type.ICatchAudioFormat;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class VrGLStreamSettings {
    //audio
    public static final String PAN_MINE_CODE_PCM = "audio/raw";
    //video
    public static final String PAN_MINE_CODE_RGBA = "video/raw";
    /**
     * I420 and RGBA share the string "video/raw", so a caller holding only the string cannot tell
     * which of the two codes produced it.
     */
    public static final String PAN_MINE_CODE_I420 = "video/raw";
    public static final String PAN_MINE_CODE_H264 = "video/avc";
    public static final String PAN_MINE_CODE_HEVC = "video/hevc";
    public static final String PAN_MINE_CODE_JPEG = "video/jpeg";

    /**
     * Any code not listed, such as 0, falls to default and yields null, so callers must check the
     * result. Example: getMineType(0x31) returns "video/hevc" and getMineType(0x96) returns
     * "video/raw".
     */
    public static String getMineType(int type){
        switch (type) {
            case 0x29:
                return VrGLStreamSettings.PAN_MINE_CODE_H264;
            case 0x31:
                return VrGLStreamSettings.PAN_MINE_CODE_HEVC;
            case 0x40:
                return VrGLStreamSettings.PAN_MINE_CODE_JPEG;
            case 0x90:
                return VrGLStreamSettings.PAN_MINE_CODE_PCM;
            case 0x95:
                return VrGLStreamSettings.PAN_MINE_CODE_RGBA;
            case 0x96:
                return VrGLStreamSettings.PAN_MINE_CODE_I420;
            default:
                break;
        }

        return null;
    }

    private ICatchAudioFormat audioFormat;

    private ICatchVideoFormat videoFormat;

    /**
     * The default codes 144 and 41 equal 0x90 and 0x29, which getMineType maps to "audio/raw" and
     * "video/avc".
     */
    public VrGLStreamSettings() {
        //default audio settings: PCM, 44100 Hz, 2 channels, 16 bit
        this.audioFormat = new ICatchAudioFormat(144, 44100, 2, 16);

        //default video settings: H264, 1920x1080, 30 fps
        this.videoFormat = new ICatchVideoFormat(41, 1920, 1080, 30);
    }

    /**
     * Stores both references as given, with no null check; toString later calls toString on each
     * of them.
     */
    public VrGLStreamSettings(ICatchAudioFormat audioFormat, ICatchVideoFormat videoFormat) {
        this.audioFormat = audioFormat;
        this.videoFormat = videoFormat;
    }

    public ICatchAudioFormat getAudioFormat() {
        return audioFormat;
    }

    public void setAudioFormat(ICatchAudioFormat audioFormat) {
        this.audioFormat = audioFormat;
    }

    public ICatchVideoFormat getVideoFormat() {
        return videoFormat;
    }

    public void setVideoFormat(ICatchVideoFormat videoFormat) {
        this.videoFormat = videoFormat;
    }

    public String toString() {
        try {
            JSONObject attributes = new JSONObject();
            // Each format goes in as its own toString text, not as a nested JSON object, so
            // fromString has to pass that text back to the format's fromString to rebuild it.
            attributes.put("audio", this.audioFormat.toString());
            attributes.put("video", this.videoFormat.toString());
            return attributes.toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Malformed JSON or a missing "video" or "audio" key throws JSONException, which is printed
     * and turns into null. Video is parsed before audio, and no object is built unless both
     * lookups succeed.
     */
    public static VrGLStreamSettings fromString(String attributes) {
        try {
            JSONObject jsonObject = new JSONObject(attributes);
            ICatchVideoFormat videoFormat = ICatchVideoFormat.fromString(jsonObject.getString("video"));
            ICatchAudioFormat audioFormat = ICatchAudioFormat.fromString(jsonObject.getString("audio"));
            return new VrGLStreamSettings(audioFormat, videoFormat);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
