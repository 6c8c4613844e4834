/*
 * Static JNI bridge that renders images for a session: enabling rendering on a surface or GL
 * rendering with a panorama type, pushing a frame, and clearing. Native results are decoded by
 * NativeValueExtractor, as a boolean for most calls and as an int for enableGLRender_Jni. Session
 * and argument exceptions are rethrown where declared; other exceptions are printed and become
 * false or -1.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;

public class JPancamImage {
    static {
        NativeLibraryLoader.loadLibrary();
    }

    private static native String enableRender(int sessionID, int surfaceID);

    private static native String enableGLRender(int sessionID, int panoramaType);

    private static native String update(int sessionID, int format, int w, int h, byte[] buffer, int dataSize, float pitch);

    private static native String clear(int sessionID);

    /**
     * Both invalid-session and invalid-argument exceptions propagate; their catches must stay
     * above catch (Exception).
     */
    public static boolean enableRender_Jni(int sessionID, int surfaceID) throws IchInvalidSessionException, IchInvalidArgumentException {

        String strNative = enableRender(sessionID, surfaceID);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (IchInvalidSessionException ex) {
            throw ex;
        } catch (IchInvalidArgumentException ex) {
            throw ex;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the decoded int, or -1 when the result cannot be read; the int's meaning is set by
     * the native side.
     */
    public static int enableGLRender_Jni(int sessionID, int panoramaType) throws IchInvalidSessionException, IchInvalidArgumentException {

        String strNative = enableGLRender(sessionID, panoramaType);

        try {
            return NativeValueExtractor.extractNativeIntValue(strNative);
        } catch (IchInvalidSessionException ex) {
            throw ex;
        } catch (IchInvalidArgumentException ex) {
            throw ex;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return -1;
    }

    /**
     * The buffer, format, w, h, dataSize and pitch go to native code unchanged. Only
     * invalid-argument errors propagate.
     */
    public static boolean update_Jni(int sessionID, int format, int w, int h, byte[] buffer, int dataSize, float pitch) throws IchInvalidArgumentException {

        // The byte array is handed across JNI as is; dataSize is passed separately and is not
        // compared with buffer.length here.
        String strNative = update(sessionID, format, w, h, buffer, dataSize, pitch);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (IchInvalidArgumentException ex) {
            throw ex;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Declares no checked exceptions, so every decoding failure becomes false.
     */
    public static boolean clear_Jni(int sessionID) {

        String strNative = clear(sessionID);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }
}
