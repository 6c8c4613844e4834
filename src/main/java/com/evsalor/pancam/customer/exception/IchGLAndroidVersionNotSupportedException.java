/*
 * Checked exception built from a message string, which getMessage returns.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLAndroidVersionNotSupportedException extends Exception {
    public IchGLAndroidVersionNotSupportedException(String message) {
        super(message);
    }
}
