/*
 * Checked exception built from a message string, which getMessage returns.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLRenderNotInitedException  extends Exception{
    public IchGLRenderNotInitedException(String message) {
        super(message);
    }

}
