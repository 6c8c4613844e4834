package com.evsalor.reliant.customer.type;

/**
 * Stand-in: part of the maker's other SDK, which no registry serves. The parameter of a stream to start;
 * the project reads only its toString(), whose text reaches the native start.
 */
public interface ICatchStreamParam {
}
