package com.evsalor.reliant.customer.exception;

/**
 * Stand-in: part of the maker's other SDK, which no registry serves. The exception the
 * project's code throws and catches under this name.
 */
public class IchNotSupportedException extends Exception {
    public IchNotSupportedException(String message) { super(message); }
}
