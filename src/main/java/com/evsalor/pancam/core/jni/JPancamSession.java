/*
 * Wraps native session calls: creating, preparing, destroying and deleting sessions, and adding or
 * removing event listeners. Each _Jni method calls a native method returning a String, decodes it
 * with NativeValueExtractor, passes on only its listed exception types and prints any other,
 * returning false or -1 in that case.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.core.util.event.CoreEventListener;
import com.evsalor.pancam.customer.type.ICatchGLColor;
import com.evsalor.pancam.customer.type.ICatchGLDisplayPPI;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;

public class JPancamSession {

	static {
		NativeLibraryLoader.loadLibrary();
	}

	public static boolean addEventListener_Jni(int eventID,
			CoreEventListener listener, int ownerCode, boolean globalListener)
			throws IchListenerExistsException {
		// The listener object itself is handed to the native side together with the event id, the
		// owner code and the global flag.
		String paramStr = addEventListener(eventID, listener, ownerCode,
				globalListener);
		boolean result = false;
		try {
			// Only a listener-already-exists error reaches the caller; any other extraction
			// failure returns false.
			result = NativeValueExtractor.extractNativeBoolValue(paramStr);
		} catch (IchListenerExistsException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean removeEventListener_Jni(int eventID, int ownerCode,
			boolean globalListener) throws IchListenerNotExistsException {
		// The listener is identified only by event id, owner code and global flag; no listener
		// object is passed here.
		String paramStr = removeEventListener(eventID, ownerCode, globalListener);
		boolean result = false;
		try {
			result = NativeValueExtractor.extractNativeBoolValue(paramStr);
		} catch (IchListenerNotExistsException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Declares no exceptions: any extraction failure is printed and -1 is returned in place of a
	 * session id.
	 */
	public static int createSession_Jni() {
		String paramStr = createSession();
		int result = -1;
		try {
			result = NativeValueExtractor.extractNativeIntValue(paramStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean deleteSession_Jni(int sessionID) {
		String paramStr = deleteSession(sessionID);
		boolean result = false;
		try {
			result = NativeValueExtractor.extractNativeBoolValue(paramStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean prepareSession_Jni(int sessionID, String ipAddress, String localIpAddress,
											 ICatchGLColor color, ICatchGLDisplayPPI ppi) {
		// color and ppi are dereferenced before the try, so a null for either throws
		// NullPointerException out of this method; color goes as alpha, red, green, blue, then x
		// and y dpi.
		String paramStr = prepareSessionNET(sessionID, ipAddress, localIpAddress, color.getA(), color.getR(), color.getG(), color.getB(), ppi.getXdpi(), ppi.getYdpi());
		boolean result = false;
		try {
			result = NativeValueExtractor.extractNativeBoolValue(paramStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean prepareSession_Jni(int sessionID, boolean bulk,
											 int vid, int pid, int fd, ICatchGLColor color, ICatchGLDisplayPPI ppi) {
		// Picked by its bool and int parameters; same color and density handling as the address
		// form, with bulk, vid, pid and fd passed to prepareSessionUVC.
		String paramStr = prepareSessionUVC(sessionID, bulk, vid, pid, fd, color.getA(), color.getR(), color.getG(), color.getB(), ppi.getXdpi(), ppi.getYdpi());
		boolean result = false;
		try {
			result = NativeValueExtractor.extractNativeBoolValue(paramStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean destroySession_Jni(int sessionID)
			throws IchInvalidSessionException {
		// Only invalid-session errors propagate; deleteSession_Jni declares none and reports every
		// extraction failure as false.
		String paramStr = destroySession(sessionID);
		boolean result = false;
		try {
			result = NativeValueExtractor.extractNativeBoolValue(paramStr);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Unlike the other natives here, these two are public, so callers can reach the raw String
	 * reply without the _Jni decoding.
	 */
	public static native String addEventListener(int eventID,
                                                 CoreEventListener listener, int ownerCode, boolean globalListener);

	public static native String removeEventListener(int eventID, int ownerCode,
                                                    boolean globalListener);

	private static native String createSession();
	private static native String deleteSession(int sessionID);
	private static native String prepareSessionNET(int sessionID, String ipAddress, String localIpAddress, int alpha, int red, int green, int blue, float xdpi, float ydpi);
	private static native String prepareSessionUVC(int sessionID, boolean bulk, int vid, int pid, int fd, int alpha, int red, int green, int blue, float xdpi, float ydpi);
	private static native String destroySession(int sessionID);

}
