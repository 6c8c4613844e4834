/*
 * Reads the native SDK version string through JNI after the static block loads the library,
 * decoding it with NativeValueExtractor and returning null if that fails.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;

public class JPancamInfo {
    static {
        NativeLibraryLoader.loadLibrary();
    }

    private static native String getSDKVersion();

    public static String getSDKVersion_Jni() {

        String strNative = getSDKVersion();

        try {

            return NativeValueExtractor.extractNativeStringValue(strNative);

        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return null;
    }
}
