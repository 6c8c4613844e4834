/*
 * Checked exception, built from a message, that ICatchIPancamGL.setSurface declares.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLSurfaceAlreadySetException extends Exception {
    public IchGLSurfaceAlreadySetException(String message) {
        super(message);
    }

}
