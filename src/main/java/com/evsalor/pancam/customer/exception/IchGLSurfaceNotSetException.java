/*
 * Checked exception, built from a message, that ICatchIPancamGL.removeSurface declares.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLSurfaceNotSetException extends Exception {
    public IchGLSurfaceNotSetException(String message) {
        super(message);
    }
}
