/*
 * Checked exception declared by ICatchIPancamGL's non-init lifecycle calls and all stabilization
 * methods.
 */
package com.evsalor.pancam.customer.exception;

public class IchGLNotInitedException extends Exception {
    public IchGLNotInitedException() { super(); }
    public IchGLNotInitedException(String message) { super(message); }
}
