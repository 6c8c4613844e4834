/*
 * Holds a raw pixel buffer sized at four bytes per pixel, together with its width, height and an
 * opaque int format code. Both constructors first go through init, which checks the size and
 * allocates the buffer. The second constructor then copies caller data into that buffer.
 */
package com.evsalor.pancam.customer.type;

import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

public class ICatchGLImageRaw {
    private byte[] buffer;
    private int format;
    private int imageW;
    private int imageH;

    public ICatchGLImageRaw(int format, int imageW, int imageH) throws IchInvalidArgumentException {
        init(format, imageW, imageH);
    }

    public ICatchGLImageRaw(int format, int imageW, int imageH, byte[] buffer) throws IchInvalidArgumentException {
        init(format, imageW, imageH);

        // The source must hold at least width×height×4 bytes, e.g. 16 for a 2×2 image. Shorter
        // arrays are rejected and longer ones are accepted.
        if (buffer.length < imageW * imageH * 4) {
            throw new IchInvalidArgumentException("This buffer does not contains enough data.");
        }

        // Only the first width×height×4 bytes are copied, and any extra bytes in the argument are
        // ignored.
        System.arraycopy(buffer,0,this.buffer,0, this.buffer.length);
    }

    public int getFormat() {
        return format;
    }

    public int getImageW() {
        return imageW;
    }

    public int getImageH() {
        return imageH;
    }

    /**
     * This returns the internal array, so writing to it changes this image's pixels.
     */
    public byte[] getBuffer() {
        return buffer;
    }

    private void init(int format, int imageW, int imageH) throws IchInvalidArgumentException {
        // A width or height of zero or less is rejected before any allocation.
        if (imageW <= 0 || imageH <= 0) {
            throw new IchInvalidArgumentException("This imageW or imageH should be less or equal than zero.");
        }

        // The byte count is computed in int arithmetic, so very large dimensions can overflow it.
        this.buffer = new byte[imageW * imageH * 4];
        this.format = format;
        this.imageW = imageW;
        this.imageH = imageH;
    }
}
