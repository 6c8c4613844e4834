/*
 * Checked exception built from a message string, which getMessage returns.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLRenderNotStartedException extends Exception {
    public IchGLRenderNotStartedException(String message) {
        super(message);
    }

}
