package com.evsalor.reliant.customer.type;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Stand-in: part of the maker's other SDK, which no registry serves. A video stream's format, with its
 * stream number and codec-specific data. Its text form is JSON, e.g.
 * {"codec":150,"width":1280,"height":640,"frameRate":30,"streamNo":0}.
 */
public class ICatchVideoFormat {
    private int codec;
    private int width;
    private int height;
    private int frameRate;
    private int streamNo;
    private byte[] csd_0;
    private byte[] csd_1;

    public ICatchVideoFormat(int codec, int width, int height, int frameRate) {
        this.codec = codec;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    public int getCodec() {
        return codec;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getStreamNo() {
        return streamNo;
    }

    /**
     * Keeps the first size bytes of csd.
     */
    public void setCsd_0(byte[] csd, int size) {
        this.csd_0 = Arrays.copyOf(csd, size);
    }

    public byte[] getCsd_0() {
        return csd_0;
    }

    public void setCsd_1(byte[] csd, int size) {
        this.csd_1 = Arrays.copyOf(csd, size);
    }

    public byte[] getCsd_1() {
        return csd_1;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("codec", codec).put("width", width).put("height", height)
                    .put("frameRate", frameRate).put("streamNo", streamNo).toString();
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * Gives null for null or malformed text; a missing stream number reads as 0.
     */
    public static ICatchVideoFormat fromString(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            ICatchVideoFormat format = new ICatchVideoFormat(json.getInt("codec"), json.getInt("width"),
                    json.getInt("height"), json.getInt("frameRate"));
            format.streamNo = json.optInt("streamNo");
            return format;
        } catch (JSONException ex) {
            return null;
        }
    }
}
