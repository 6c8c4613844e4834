/*
 * Checked exception built from a message string, which getMessage returns.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLPictureNotSpecifiedException extends Exception{
    public IchGLPictureNotSpecifiedException(String message){
        super(message);
    }
}
