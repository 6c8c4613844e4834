package com.evsalor.reliant.customer.type;

/**
 * Stand-in: part of the maker's other SDK, which no registry serves. The width and height of an image.
 */
public class ICatchImageSize {
    private int imageW;
    private int imageH;

    public ICatchImageSize(int imageW, int imageH) {
        this.imageW = imageW;
        this.imageH = imageH;
    }

    public int getImageW() {
        return imageW;
    }

    public int getImageH() {
        return imageH;
    }
}
