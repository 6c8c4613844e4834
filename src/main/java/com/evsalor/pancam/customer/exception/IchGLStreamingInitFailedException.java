/*
 * Checked exception built from a message string, which getMessage returns.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLStreamingInitFailedException extends Exception {
    public IchGLStreamingInitFailedException(String message) {
        super(message);
    }
}
