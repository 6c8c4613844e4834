package com.evsalor.reliant.customer.transport;

/**
 * Stand-in: part of the maker's other SDK, which no registry serves. The link to the camera that a
 * session is prepared over; the project tells the kinds apart by their class.
 */
public interface ICatchITransport {
}
