package com.evsalor.reliant.customer.transport;

/**
 * Stand-in: part of the maker's other SDK, which no registry serves. A USB camera reached through SCSI commands.
 */
public class ICatchUsbScsiTransport implements ICatchITransport {
}
