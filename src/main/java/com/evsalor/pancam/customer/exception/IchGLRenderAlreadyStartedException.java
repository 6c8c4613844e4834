/*
 * Checked exception built from a message string, which getMessage returns.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLRenderAlreadyStartedException extends Exception {
    public IchGLRenderAlreadyStartedException(String message) {
        super(message);
    }

}
