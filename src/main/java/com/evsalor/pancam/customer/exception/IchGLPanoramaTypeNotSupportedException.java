/*
 * Checked exception that ICatchIPancamGL's init(int) and changePanoramaType declare.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLPanoramaTypeNotSupportedException extends Exception {
    public IchGLPanoramaTypeNotSupportedException(String message) {
        super(message);
    }
}
