package com.evsalor.pancam.customer.type;

/**
 * A point on the surface, e.g. where a touch moved from or to.
 */
public class ICatchGLPoint {
    private float x;
    private float y;

    public ICatchGLPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
