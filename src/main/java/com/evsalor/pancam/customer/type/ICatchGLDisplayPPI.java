package com.evsalor.pancam.customer.type;

/**
 * The pixel density of the display, across and down.
 */
public class ICatchGLDisplayPPI {
    private float xdpi;
    private float ydpi;

    public ICatchGLDisplayPPI(float xdpi, float ydpi) {
        this.xdpi = xdpi;
        this.ydpi = ydpi;
    }

    public float getXdpi() {
        return xdpi;
    }

    public float getYdpi() {
        return ydpi;
    }
}
