/*
 * Checked exception built from a message string, which getMessage returns.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLResourceNotReadyException extends Exception {
    public IchGLResourceNotReadyException(String message) {
        super(message);
    }
}
