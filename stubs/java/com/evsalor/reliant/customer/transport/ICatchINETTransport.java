package com.evsalor.reliant.customer.transport;

/**
 * Stand-in: part of the maker's other SDK, which no registry serves. A camera reached over the network.
 */
public class ICatchINETTransport implements ICatchITransport {
    private String ipAddress;
    private String localIpAddress;

    public ICatchINETTransport(String ipAddress, String localIpAddress) {
        this.ipAddress = ipAddress;
        this.localIpAddress = localIpAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLocalIpAddress() {
        return localIpAddress;
    }
}
