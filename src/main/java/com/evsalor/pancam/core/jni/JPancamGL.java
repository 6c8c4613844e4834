/*
 * Static JNI bridge that drives a native GL object identified by an int ID: initialising and
 * releasing it, changing the panorama type, attaching and detaching surfaces, setting or clearing
 * the input image format, reading two int values from it, and removing it. Each native method
 * returns a status string that NativeValueExtractor turns into a boolean or an int. The GL-state
 * exceptions each wrapper declares, such as not-inited or surface-already-set, are rethrown to the
 * caller; any other exception is printed and becomes false or -1.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.customer.exception.IchGLAlreadyInitedException;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLNotInitedException;
import com.evsalor.pancam.customer.exception.IchGLPanoramaTypeNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceAlreadySetException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

public class JPancamGL {
    static {
        NativeLibraryLoader.loadLibrary();
    }

    private static native String removeGL(int pancamGLID);

    private static native String getPancamGLTransport(int pancamGLID);

    private static native String getPancamGLStablization(int pancamGLID);

    private static native String init(int pancamGLID);

    private static native String release(int pancamGLID);

    private static native String changePanoramaType(int pancamGLID, int panoramaType);

    private static native String setSurface(int pancamGLID, int surfaceType, int id);

    private static native String removeSurface(int pancamGLID, int surfaceType, int id);

    private static native String setFormat(int pancamGLID, int format, int imageW, int imageH);

    private static native String clearFormat(int pancamGLID);

    /**
     * Declares no checked exceptions, so any failure while decoding the native result returns
     * false.
     */
    public static boolean removeGL_Jni(int pancamGLID) {

        String strNative = removeGL(pancamGLID);

        try {

            return NativeValueExtractor.extractNativeBoolValue(strNative);

        } catch (Exception ex) {

            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Named Transform but calls native getPancamGLTransport; -1 means the result could not be read
     * as an int.
     */
    public static int getPancamGLTransform_Jni(int pancamGLID) {

        String strNative = getPancamGLTransport(pancamGLID);

        try {
            return NativeValueExtractor.extractNativeIntValue(strNative);
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * Same int decoding as getPancamGLTransform_Jni, with -1 on any failure.
     */
    public static int getPancamGLStablization_Jni(int pancamGLID) {

        String strNative = getPancamGLStablization(pancamGLID);

        try {
            return NativeValueExtractor.extractNativeIntValue(strNative);
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return -1;
    }

    /**
     * Of the extractor's exceptions only these two propagate; everything else is printed and
     * returns false.
     */
    public static boolean init_Jni(int pancamGLID) throws IchGLAlreadyInitedException, IchGLPanoramaTypeNotSupportedException {

        String strNative = init(pancamGLID);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);

        } catch (IchGLAlreadyInitedException ex) {
            throw ex;
        } catch (IchGLPanoramaTypeNotSupportedException ex) {
            throw ex;
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Only IchGLNotInitedException propagates; other decoding failures return false.
     */
    public static boolean release_Jni(int pancamGLID) throws IchGLNotInitedException {

        String strNative = release(pancamGLID);

        try {

            return NativeValueExtractor.extractNativeBoolValue(strNative);

        } catch (IchGLNotInitedException ex) {
            throw ex;
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Three exceptions propagate here; all three catches must stay above catch (Exception) or Java
     * rejects them as unreachable.
     */
    public static boolean changePanoramaType_Jni(int pancamGLID, int panoramaType) throws IchGLPanoramaTypeNotSupportedException, IchGLNotInitedException, IchInvalidArgumentException {

        String strNative = changePanoramaType(pancamGLID, panoramaType);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);

        } catch (IchGLNotInitedException ex) {
            throw ex;
        } catch (IchGLPanoramaTypeNotSupportedException ex) {
            throw ex;
        } catch (IchInvalidArgumentException ex) {
            throw ex;
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * surfaceType and surfaceID pass through unchecked; not-inited and surface-already-set
     * exceptions reach the caller, others become false.
     */
    public static boolean setSurface_Jni(int pancamGLID, int surfaceType, int surfaceID) throws IchGLNotInitedException, IchGLSurfaceAlreadySetException {

        String strNative = setSurface(pancamGLID, surfaceType, surfaceID);

        try {

            return NativeValueExtractor.extractNativeBoolValue(strNative);

        } catch (IchGLNotInitedException ex) {
            throw ex;
        } catch (IchGLSurfaceAlreadySetException ex) {
            throw ex;
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Mirrors setSurface_Jni with the same parameters, rethrowing not-inited and surface-not-set
     * instead.
     */
    public static boolean removeSurface_Jni(int pancamGLID, int surfaceType, int surfaceID) throws IchGLNotInitedException, IchGLSurfaceNotSetException {

        String strNative = removeSurface(pancamGLID, surfaceType, surfaceID);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (IchGLNotInitedException ex) {
            throw ex;
        } catch (IchGLSurfaceNotSetException ex) {
            throw ex;
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * format, imageW and imageH reach native code unvalidated; if decoding raises
     * IchGLFormatNotSupportedException it is rethrown rather than turned into false.
     */
    public static boolean setFormat_Jni(int pancamGLID, int format, int imageW, int imageH) throws IchGLNotInitedException, IchGLFormatNotSupportedException {

        String strNative = setFormat(pancamGLID, format, imageW, imageH);

        try {

            return NativeValueExtractor.extractNativeBoolValue(strNative);

        } catch (IchGLNotInitedException ex) {

            throw ex;

        } catch (IchGLFormatNotSupportedException ex) {

            throw ex;

        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Needs only the GL ID; only the not-inited exception propagates.
     */
    public static boolean clearFormat_Jni(int pancamGLID) throws IchGLNotInitedException {

        String strNative = clearFormat(pancamGLID);

        try {

            return NativeValueExtractor.extractNativeBoolValue(strNative);

        } catch (IchGLNotInitedException ex) {

            throw ex;

        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }
}
