/*
 * Carries the integers of one USB connection (bulk, vendor and product IDs, file descriptor) plus
 * its VrGLStreamSettings, and serialises them to a flat JSON string. The stream settings go in as
 * their own string under "streamingSettings", so fromString rebuilds the object in two steps: the
 * constructor, which installs default stream settings, then setStreamSettings with the parsed
 * ones. Only the file descriptor and the stream settings can change after construction.
 */
package com.evsalor.pancam.core.feature.type;

import org.json.JSONException;
import org.json.JSONObject;

public class VrGLUsbSettings {

    private int bulk;
    private int vendorID;
    private int productID;
    /**
     * The only one of the four integers with a setter; bulk, vendorID and productID are fixed once
     * constructed.
     */
    private int fileDescriptor;

    private VrGLStreamSettings streamSettings;

    public VrGLUsbSettings(int bulk, int vendorID, int productID, int fileDescriptor) {
        this.bulk = bulk;
        this.vendorID = vendorID;
        this.productID = productID;
        this.fileDescriptor = fileDescriptor;

        // Every instance starts with the default stream settings (audio code 144, video code 41 at
        // 1920x1080, 30 fps) until setStreamSettings replaces them.
        this.streamSettings = new VrGLStreamSettings();
    }

    public int getBulk() {
        return bulk;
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

    public void setFileDescriptor(int fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }

    public VrGLStreamSettings getStreamSettings() {
        return streamSettings;
    }

    public void setStreamSettings(VrGLStreamSettings streamSettings) {
        this.streamSettings = streamSettings;
    }

    public String toString() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bulk", bulk);
            jsonObject.put("vendorID", vendorID);
            jsonObject.put("productID", productID);
            jsonObject.put("fileDescriptor", fileDescriptor);
            // The key is "streamingSettings", not the field name; fromString reads the same key,
            // so change both together.
            jsonObject.put("streamingSettings", streamSettings.toString());

            return jsonObject.toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * getInt on a missing or non-numeric key throws JSONException, giving null. If the nested
     * stream text cannot be parsed, VrGLStreamSettings.fromString returns null without throwing,
     * and that null then replaces the defaults on the returned object.
     */
    public static VrGLUsbSettings fromString(String attributes) {
        try {
            JSONObject jsonObject = new JSONObject(attributes);
            int bulk = jsonObject.getInt("bulk");
            int vendorID = jsonObject.getInt("vendorID");
            int productID = jsonObject.getInt("productID");
            int fileDescriptor = jsonObject.getInt("fileDescriptor");

            VrGLStreamSettings streamSettings = VrGLStreamSettings.fromString(jsonObject.getString("streamingSettings"));

            VrGLUsbSettings usbDevice = new VrGLUsbSettings(bulk, vendorID, productID, fileDescriptor);
            // Overwrites the defaults the constructor just installed, so the result carries the
            // parsed stream settings, or null if they failed to parse.
            usbDevice.setStreamSettings(streamSettings);

            return usbDevice;

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
