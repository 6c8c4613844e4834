/*
 * Checked exception built from a message string, which getMessage returns.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLFormatNotSpecifiedException extends Exception {
    public IchGLFormatNotSpecifiedException(String message) {
        super(message);
    }
}
