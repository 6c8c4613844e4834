/*
 * Checked exception, built with or without a message, that both ICatchIPancamGL init methods
 * declare.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLAlreadyInitedException extends Exception {
    public IchGLAlreadyInitedException() { super(); }
    public IchGLAlreadyInitedException(String message) { super(message); }
}
