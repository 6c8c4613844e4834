/*
 * Wraps three native calls on a rendering surface context: create one for an Android Surface,
 * delete it by id, and set its viewport. Each native call returns a String that the matching _Jni
 * method hands to NativeValueExtractor, and a failure becomes -1 or false. Only setViewPort_Jni
 * lets IchGLSurfaceNotSetException reach the caller. The static block loads the native libraries
 * before any native method here can be bound.
 */
package com.evsalor.pancam.core.jni;

import android.view.Surface;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;

public class JSurfaceContext {
    static {
        NativeLibraryLoader.loadLibrary();
    }

    private native static String createSurfaceContext(Surface surface);

    private native static String deleteSurfaceContext(int surfaceCtxId);

    private native static String setViewPort(int surfaceCtxId, int x, int y, int width, int height);

    public static int createSurfaceContext_Jni(Surface surface) {
        String strRet = JSurfaceContext.createSurfaceContext(surface);
        try {
            return NativeValueExtractor.extractNativeIntValue(strRet);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static boolean deleteSurface_Jni(int surfaceCtxId) {
        String strRet = JSurfaceContext.deleteSurfaceContext(surfaceCtxId);
        try {
            return NativeValueExtractor.extractNativeBoolValue(strRet);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean setViewPort_Jni(int surfaceCtxId, int x, int y, int width, int height) throws IchGLSurfaceNotSetException {
        String strRet = JSurfaceContext.setViewPort(surfaceCtxId, x, y, width, height);
        try {
            return NativeValueExtractor.extractNativeBoolValue(strRet);
        } catch (IchGLSurfaceNotSetException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
