package com.evsalor.reliant.customer.type;

/**
 * Stand-in: part of the maker's other SDK, which no registry serves. A buffer that a frame or an image is
 * copied into, with the size and presentation time of what it holds.
 */
public class ICatchFrameBuffer {
    private byte[] buffer;
    private int frameSize;
    private double presentationTime;

    public ICatchFrameBuffer(int bufferSize) {
        this.buffer = new byte[bufferSize];
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getFrameSize() {
        return frameSize;
    }

    public void setFrameSize(int frameSize) {
        this.frameSize = frameSize;
    }

    public double getPresentationTime() {
        return presentationTime;
    }

    public void setPresentationTime(double presentationTime) {
        this.presentationTime = presentationTime;
    }
}
