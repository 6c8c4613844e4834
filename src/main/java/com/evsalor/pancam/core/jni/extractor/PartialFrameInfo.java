package com.evsalor.pancam.core.jni.extractor;

/**
 * The size and presentation time of a frame that the native layer copied into a buffer.
 */
public class PartialFrameInfo {
    private int frameSize;
    private double presentationTime;

    public PartialFrameInfo(int frameSize, double presentationTime) {
        this.frameSize = frameSize;
        this.presentationTime = presentationTime;
    }

    public int getFrameSize() {
        return frameSize;
    }

    public double getPresentationTime() {
        return presentationTime;
    }
}
