package com.evsalor.reliant.customer.exception;

/**
 * Stand-in: part of the maker's other SDK, which no registry serves. The exception the
 * project's code throws and catches under this name.
 */
public class IchSessionExistsException extends Exception {
    public IchSessionExistsException(String message) { super(message); }
}
