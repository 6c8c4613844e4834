package com.evsalor.pancam.customer.type;

/**
 * A colour by its alpha, red, green and blue parts.
 */
public class ICatchGLColor {
    private int a;
    private int r;
    private int g;
    private int b;

    public ICatchGLColor(int a, int r, int g, int b) {
        this.a = a;
        this.r = r;
        this.g = g;
        this.b = b;
    }

    public int getA() {
        return a;
    }

    public int getR() {
        return r;
    }

    public int getG() {
        return g;
    }

    public int getB() {
        return b;
    }
}
