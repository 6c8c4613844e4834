/*
 * Checked exception, built with or without a message, that ICatchIPancamGL.setFormat declares.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLFormatNotSupportedException extends Exception {
    public IchGLFormatNotSupportedException() { super(); }
    public IchGLFormatNotSupportedException(String message) { super(message); }
}
