/*
 * Checked exception built from a message string, which getMessage returns.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLRenderAlreadyInitedException extends Exception  {
    public IchGLRenderAlreadyInitedException(String message) {
        super(message);
    }
}
