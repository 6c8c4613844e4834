package com.evsalor.reliant.customer.type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in: part of the maker's other SDK, which no registry serves. An audio stream's format. Its text
 * form is JSON, e.g. {"codec":144,"frequency":44100,"nChannels":2,"sampleBits":16}.
 */
public class ICatchAudioFormat {
    private int codec;
    private int frequency;
    private int nChannels;
    private int sampleBits;

    public ICatchAudioFormat(int codec, int frequency, int nChannels, int sampleBits) {
        this.codec = codec;
        this.frequency = frequency;
        this.nChannels = nChannels;
        this.sampleBits = sampleBits;
    }

    public int getCodec() {
        return codec;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getNChannels() {
        return nChannels;
    }

    public int getSampleBits() {
        return sampleBits;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("codec", codec).put("frequency", frequency)
                    .put("nChannels", nChannels).put("sampleBits", sampleBits).toString();
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * Gives null for null or malformed text.
     */
    public static ICatchAudioFormat fromString(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            return new ICatchAudioFormat(json.getInt("codec"), json.getInt("frequency"),
                    json.getInt("nChannels"), json.getInt("sampleBits"));
        } catch (JSONException ex) {
            return null;
        }
    }
}
