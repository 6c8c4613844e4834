package com.evsalor.pancam.customer;

import com.evsalor.pancam.core.jni.JPancamInfo;

/**
 * Information about the SDK, handed out by a prepared session.
 */
public class ICatchPancamInfo {
    private int sessionID;

    public ICatchPancamInfo(int sessionID) {
        this.sessionID = sessionID;
    }

    /**
     * Null when the native reply cannot be read.
     */
    public String getSDKVersion() {
        return JPancamInfo.getSDKVersion_Jni();
    }
}
