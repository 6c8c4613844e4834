/*
 * Static JNI bridge for player settings: preview cache, transport-stream dumping, RTP over TCP,
 * software decoding, output codec and an ext-head check. Each native method returns a string, and
 * each public _Jni wrapper hands it to NativeValueExtractor to get a boolean or an int. Any
 * exception from that step is printed and turned into false, or -1 for the cache time, so callers
 * see failure only as that value. The static block loads the native library when the class is
 * initialised, before any native method can run.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.reliant.customer.exception.IchNoSuchPathException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;

public class JPancamConfig {
    static {
        NativeLibraryLoader.loadLibrary();
    }

    private static native String setPreviewCacheParam(int previewCacheBufferLengthInMs, int previewCacheAllowedMaxLengthInMs);

    private static native String getPreviewCacheTime();

    private static native String enableDumpTransportStream(boolean video, String path);

    private static native String disableDumpTransportStream(boolean video);

    private static native String enableRTPOverTCP();

    private static native String disableRTPOverTCP();

    private static native String setSoftwareDecoder(boolean bEnable);

    private static native String setOutputCodec(int codec, int outputCodec);

    private static native void setExtHeadCheck(boolean bEnable);

    private static native String getExtHeadCheck();

    /**
     * Both arguments are milliseconds and pass through unchecked; the native call runs before the
     * try, so only decoding its result is guarded.
     */
    public static boolean setPreviewCacheParam_Jni(int previewCacheBufferLengthInMs, int previewCacheAllowedMaxLengthInMs) {

        String strNative = setPreviewCacheParam(previewCacheBufferLengthInMs, previewCacheAllowedMaxLengthInMs);

        try {

            return NativeValueExtractor.extractNativeBoolValue(strNative);

        } catch (Exception ex) {

            //execute exception is treated as a fail
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns -1 when the native result cannot be read as an int.
     */
    public static int getPreviewCacheTime_Jni() {

        String strNative = getPreviewCacheTime();

        try {
            return NativeValueExtractor.extractNativeIntValue(strNative);

        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return -1;
    }

    /**
     * Although IchNoSuchPathException and IchPermissionDeniedException are declared, catch
     * (Exception) takes every exception raised while decoding, so this method returns false
     * instead of throwing.
     */
    public static boolean enableDumpTransportStream_Jni(boolean video, String path) throws IchNoSuchPathException, IchPermissionDeniedException {

        String strNative = enableDumpTransportStream(video, path);

        try {

            return NativeValueExtractor.extractNativeBoolValue(strNative);

        } catch (Exception ex) {

            //execute exception is treated as a fail
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Takes only the video flag and no path; as with the enable call, any decoding exception
     * becomes false.
     */
    public static boolean disableDumpTransportStream_Jni(boolean video) {

        String strNative = disableDumpTransportStream(video);

        try {

            return NativeValueExtractor.extractNativeBoolValue(strNative);

        } catch (Exception ex) {

            //execute exception is treated as a fail
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * enableRTPOverTCP_Jni and disableRTPOverTCP_Jni take no arguments and keep no Java-side copy
     * of the setting; each returns false if its result cannot be decoded.
     */
    public static boolean enableRTPOverTCP_Jni() {

        String strNative = enableRTPOverTCP();

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }
        return false;
    }

    public static boolean disableRTPOverTCP_Jni() {

        String strNative = disableRTPOverTCP();

        try {

            return NativeValueExtractor.extractNativeBoolValue(strNative);

        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }
        return false;
    }

    public static boolean setSoftwareDecoder_Jni(boolean softwareDecoder) {

        String strNative = setSoftwareDecoder(softwareDecoder);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * codec and outputCodec are plain ints passed straight to native code; nothing on the Java
     * side checks them.
     */
    public static boolean setOutputCodec_Jni(int codec, int outputCodec) {

        String strNative = setOutputCodec(codec, outputCodec);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * The native call returns nothing, so no result is checked. Use getExtHeadCheck_Jni to read
     * the state back.
     */
    public static void setExtHeadCheck_Jni(boolean bEnable) {
        setExtHeadCheck(bEnable);
    }

    /**
     * A false result can mean either that the check is off or that the native string could not be
     * decoded.
     */
    public static boolean getExtHeadCheck_Jni() {

        String strNative = getExtHeadCheck();

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }
}
