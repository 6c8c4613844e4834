/*
 * Checked exception built from a message string, which getMessage returns.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLInvalidGLException extends Exception {
    public IchGLInvalidGLException(String message) {
        super(message);
    }
}
