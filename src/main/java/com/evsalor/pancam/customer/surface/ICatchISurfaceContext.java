package com.evsalor.pancam.customer.surface;

import android.view.Surface;

import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;

/**
 * A surface that the renderer draws on, known to the native layer by its ID.
 */
public interface ICatchISurfaceContext {
    public int getSurfaceID();

    public Surface getSurface();

    public boolean setViewPort(int x, int y, int w, int h) throws IchGLSurfaceNotSetException;
}
