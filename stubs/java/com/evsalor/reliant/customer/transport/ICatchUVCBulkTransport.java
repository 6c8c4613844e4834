package com.evsalor.reliant.customer.transport;

/**
 * Stand-in: part of the maker's other SDK, which no registry serves. A USB camera read by UVC bulk transfers.
 */
public class ICatchUVCBulkTransport implements ICatchITransport {
}
