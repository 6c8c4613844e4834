/*
 * Static JNI bridge for a native transform object identified by an int ID: reset, locate to a
 * distance, scale, rotate from two points or from a rotation with velocities, feed gyroscope and
 * accelerometer samples, and remove it. Each native method returns a status string that
 * NativeValueExtractor decodes to a boolean. The locate, scale, rotate and sensor wrappers rethrow
 * IchInvalidArgumentException; removeGLTransform_Jni and reset_Jni declare no checked exceptions
 * and turn every failure into false.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

public class JPancamGLTransform {
    static {
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * The natives are private, so they are reached only through the _Jni wrappers below, which
     * supply the decoding and exception handling.
     */
    private static native String removeGLTransform(int transformID);

    private static native String reset(int transformID);

    private static native String locate(int transformID, float distance);

    private static native String scale(int transformID, float scale);

    private static native String rotateA(int transformID, float startX, float startY, float endX, float endY);

    private static native String rotateB(int transformID, int rotation, float velocityX, float velocityY, float velocityZ, long timestamp);

    private static native String updateGyro(int transformID, float speedX, float speedY, float speedZ, long timestamp);

    private static native String updateAccel(int transformID, float speedX, float speedY, float speedZ, long timestamp);

    /**
     * Any exception from decoding, of whatever type, is printed and yields false.
     */
    public static boolean removeGLTransform_Jni(int ID) {

        String strNative = removeGLTransform(ID);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Same handling as removeGLTransform_Jni: no exception reaches the caller.
     */
    public static boolean reset_Jni(int ID) {

        String strNative = reset(ID);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * distance is a float passed through unchanged; if decoding throws IchInvalidArgumentException
     * it reaches the caller, while any other exception gives false.
     */
    public static boolean locate_Jni(int ID, float distance) throws IchInvalidArgumentException {

        String strNative = locate(ID, distance);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (IchInvalidArgumentException ex) {
            throw ex;
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Same pattern as locate_Jni, with the scale factor as the float.
     */
    public static boolean scale_Jni(int ID, float scale) throws IchInvalidArgumentException {

        String strNative = scale(ID, scale);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (IchInvalidArgumentException ex) {
            throw ex;
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * The two rotate_Jni overloads differ only by parameter list. This one, with the start and
     * end points of a move, calls native rotateA.
     */
    public static boolean rotate_Jni(int ID, float startX, float startY, float endX, float endY) throws IchInvalidArgumentException {

        // The four floats go to rotateA in the order received: start x, start y, end x, end y.
        String strNative = rotateA(ID, startX, startY, endX, endY);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (IchInvalidArgumentException ex) {
            throw ex;
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * This overload calls rotateB; its speedX, speedY and speedZ fill native parameters named
     * velocityX, velocityY and velocityZ, and the long timestamp is passed through unchanged with
     * no unit checked here.
     */
    public static boolean rotate_Jni(int ID, int rotation, float speedX, float speedY, float speedZ, long timestamp) throws IchInvalidArgumentException {

        String strNative = rotateB(ID, rotation, speedX, speedY, speedZ, timestamp);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (IchInvalidArgumentException ex) {
            throw ex;
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * updateGyro_Jni and updateAccel_Jni take identical parameters and differ only in which native
     * method they call, so swapping them would still compile.
     */
    public static boolean updateGyro_Jni(int ID, float speedX, float speedY, float speedZ, long timestamp) throws IchInvalidArgumentException {

        String strNative = updateGyro(ID, speedX, speedY, speedZ, timestamp);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (IchInvalidArgumentException ex) {
            throw ex;
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }

    public static boolean updateAccel_Jni(int ID, float speedX, float speedY, float speedZ, long timestamp) throws IchInvalidArgumentException {

        String strNative = updateAccel(ID, speedX, speedY, speedZ, timestamp);

        try {
            return NativeValueExtractor.extractNativeBoolValue(strNative);
        } catch (IchInvalidArgumentException ex) {
            throw ex;
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }

        return false;
    }
}
