/*
 * Registers and removes native event listeners for a session, keyed by session ID, event ID and an
 * owner code. Each wrapper lets its declared listener and invalid-session exceptions from
 * NativeValueExtractor reach the caller, while any other exception is printed and becomes false.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.core.util.event.CoreEventListener;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;

public class JPancamControl {
    static {
        NativeLibraryLoader.loadLibrary();
    }

    /**
     * These two native methods are public, so callers can bypass the _Jni wrappers and receive the
     * raw result string.
     */
    public static native String addEventListener(int sessionID, int eventID, CoreEventListener listener, int ownerCode);

    public static native String removeEventListener(int sessionID, int eventID, int ownerCode);

    /**
     * The listener object itself is handed to native code; removal later takes only the session
     * ID, event ID and owner code, not the listener.
     */
    public static boolean addEventListener_Jni(int sessionID, int eventID, CoreEventListener listener, int ownerCode) throws IchListenerExistsException, IchInvalidSessionException {

        String result = addEventListener(sessionID, eventID, listener, ownerCode);

        try {

            return NativeValueExtractor.extractNativeBoolValue(result);

        } catch (IchListenerExistsException ex) {
            // These rethrow catches must stay above catch (Exception), or Java rejects them as
            // unreachable.
            throw ex;
        } catch (IchInvalidSessionException ex) {
            throw ex;
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Rethrows listener-not-exists and invalid-session exceptions; every other decoding failure is
     * printed and yields false.
     */
    public static boolean removeEventListener_Jni(int sessionID, int eventID, int ownerCode) throws IchListenerNotExistsException, IchInvalidSessionException {

        String result = removeEventListener(sessionID, eventID, ownerCode);

        try {
            return NativeValueExtractor.extractNativeBoolValue(result);
        } catch (IchListenerNotExistsException ex) {
            throw ex;
        } catch (IchInvalidSessionException ex) {
            throw ex;
        } catch (Exception ex) {
            //execute exception is treated as a fail
            ex.printStackTrace();
        }
        return false;
    }

}
