package com.evsalor.reliant.customer.transport;

/**
 * Stand-in: part of the maker's other SDK, which no registry serves. A USB camera read by UVC isochronous
 * transfers, named by its vendor and product ids and the file descriptor of the opened device.
 */
public class ICatchUVCIsoTransport implements ICatchITransport {
    private int vendorID;
    private int productID;
    private int fileDescriptor;

    public ICatchUVCIsoTransport(int vendorID, int productID, int fileDescriptor) {
        this.vendorID = vendorID;
        this.productID = productID;
        this.fileDescriptor = fileDescriptor;
    }

    public int getVendorID() {
        return vendorID;
    }

    public int getProductID() {
        return productID;
    }

    public int getFileDescriptor() {
        return fileDescriptor;
    }
}
