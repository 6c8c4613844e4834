/*
 * Describes a stream as one command-line string: a transport type of 2 gives the prefix "NET::"
 * and any other value gives "USB::", followed by the stored parameter text, while the codec,
 * width, height, bit rate and frame rate getters return fixed values instead of anything passed to
 * the constructor.
 */
package com.evsalor.pancam.core.feature;

import com.evsalor.reliant.customer.type.ICatchStreamParam;

public class ICatchGLDefaultStreamParam implements ICatchStreamParam {

    private int transportType;
    private int streamingPort;
    private String streamingParam;

    public ICatchGLDefaultStreamParam(int transportType, String streamingParam, int streamingPort) {
        this.transportType = transportType;
        this.streamingParam = streamingParam;
        this.streamingPort = streamingPort;
    }

    public int getCodec() {
        return 255;
    }

    public int getWidth() {
        return -1;
    }

    public int getHeight() {
        return -1;
    }

    public int getBitRate() {
        return -1;
    }

    public int getFrameRate() {
        return -1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only the exact value 2 selects the NET prefix; for example, type 1 with parameter "abc"
        // yields "USB::abc".
        if (transportType == 2) {
            builder.append("NET::");
            builder.append(streamingParam);
        } else {
            builder.append("USB::");
            builder.append(streamingParam);
        }
        return builder.toString();
    }

    public String getCmdLineParam() {
        return this.toString();
    }

    public int getTransportType() {
        return transportType;
    }
}
