/*
 * Wraps native preview calls for a session id. Each public _Jni method calls a private native
 * method that returns a String, hands that String to NativeValueExtractor to get a bool, int or
 * String, and returns it. Exceptions raised while extracting reach the caller only for the types
 * the method lists; any other is printed and the method returns its starting value (false, -1 or
 * null). The native call sits outside each try, so whatever it throws reaches the caller
 * unchanged.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;

public class JPancamPreview {

	static {
		// A static initializer runs before any static method of the class, so the library load
		// happens before the first native call below.
		NativeLibraryLoader.loadLibrary();
	}

	public static boolean enableRender_Jni(int sessionID, int surfaceID)
			throws IchInvalidSessionException, IchInvalidArgumentException,
			IchPermissionDeniedException {
		// Invalid session, invalid argument and permission-denied errors reach the caller; false
		// can come either from the parsed value or from any other swallowed exception.
		String paramStr = enableRender(sessionID, surfaceID);
		boolean result = false;
		try {
			result = NativeValueExtractor.extractNativeBoolValue(paramStr);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchInvalidArgumentException e) {
			throw e;
		} catch (IchPermissionDeniedException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static int enableGLRender_Jni(int sessionID, int panoramaType)
			throws IchInvalidSessionException, IchPermissionDeniedException {
		String paramStr = enableGLRender(sessionID, panoramaType);
		// -1 is returned when extraction throws anything but the two listed types.
		int result = -1;
		try {
			result = NativeValueExtractor.extractNativeIntValue(paramStr);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchPermissionDeniedException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static int disableRender_Jni(int sessionID)
			throws IchInvalidSessionException, IchPermissionDeniedException {
		String paramStr = disableRender(sessionID);
		// Unlike enableRender_Jni, disabling yields an int parsed from the native String, with -1
		// kept when another exception is swallowed.
		int result = -1;
		try {
			result = NativeValueExtractor.extractNativeIntValue(paramStr);
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchPermissionDeniedException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Declares no exceptions, so every extraction failure is printed and reported only as false.
	 */
	public static boolean setPreviewParam_Jni(int sessionID, int cachingTime, boolean sw_decode) {
		String paramStr = setPreviewParam(sessionID, cachingTime, sw_decode);
		boolean result = false;
		try {
			result = NativeValueExtractor.extractNativeBoolValue(paramStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean start_Jni(int sessionID, String propertyStr,
                                    boolean enableAudio, int outputFPS, boolean convertVideo, boolean convertAudio)
			throws IchInvalidSessionException, IchTransportException,
			IchInvalidArgumentException, IchStreamNotSupportException {
		// propertyStr, the audio flag, output frame rate and both convert flags go to native start
		// unchanged; transport, session, argument and unsupported-stream errors propagate, others
		// give false.
		String paramStr = start(sessionID, propertyStr, enableAudio, outputFPS, convertVideo, convertAudio);
		boolean result = false;
		try {
			result = NativeValueExtractor.extractNativeBoolValue(paramStr);
		} catch (IchTransportException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchInvalidArgumentException e) {
			throw e;
		} catch (IchStreamNotSupportException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean stop_Jni(int sessionID)
			throws IchInvalidSessionException, IchTransportException,
			IchStreamNotRunningException {
		// A stream-not-running error reaches the caller as an exception rather than as false,
		// alongside transport and session errors.
		String paramStr = stop(sessionID);
		boolean result = false;
		try {
			result = NativeValueExtractor.extractNativeBoolValue(paramStr);
		} catch (IchTransportException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchStreamNotRunningException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String getThumbnail_Jni(int sessionID, int streamNo,
			byte[] dstBuf, int timeoutInMS) throws IchInvalidSessionException,
			IchBufferTooSmallException, IchTryAgainException,
			IchStreamNotRunningException, IchVideoStreamClosedException {
		// dstBuf is the caller's buffer handed to native code as is; the result is the extracted
		// String, or null when an unlisted exception is swallowed.
		String paramStr = getThumbnail(sessionID, streamNo, dstBuf, timeoutInMS);
		String frameInfo = null;
		try {
			frameInfo = NativeValueExtractor.extractNativeStringValue(paramStr);
		} catch (IchTryAgainException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchBufferTooSmallException e) {
			throw e;
		} catch (IchStreamNotRunningException e) {
			throw e;
		} catch (IchVideoStreamClosedException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return frameInfo;
	}
	
	/**
	 * Overload of stop_Jni that takes the next operations. It calls stopScsiStream, not stop, and
	 * Java picks between the two overloads by argument count.
	 */
	public static boolean stop_Jni(int sessionID, int nextOps)
			throws IchInvalidSessionException, IchTransportException,
			IchStreamNotRunningException {
		// nextOps goes to stopScsiStream with the session id; result and exception handling match
		// the one-argument stop_Jni.
		String paramStr = stopScsiStream(sessionID, nextOps);
		boolean result = false;
		try {
			result = NativeValueExtractor.extractNativeBoolValue(paramStr);
		} catch (IchTransportException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchStreamNotRunningException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * false also results when extraction throws anything other than a transport or invalid-session
	 * error, so false alone does not show which happened.
	 */
	public static boolean isStreamingOn_Jni(int sessionID)
			throws IchInvalidSessionException, IchTransportException {
		String paramStr = isStreamingOn(sessionID);
		boolean result = false;
		try {
			result = NativeValueExtractor.extractNativeBoolValue(paramStr);
		} catch (IchTransportException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * getStreamControl_Jni, getStreamPublish_Jni and getStreamStablization_Jni share one shape: an
	 * int parsed from the native reply, -1 when an unlisted exception is swallowed, and transport,
	 * session and not-running errors passed on.
	 */
	public static int getStreamControl_Jni(int sessionID)
			throws IchInvalidSessionException, IchTransportException, 
			IchStreamNotRunningException {
		String paramStr = getStreamControl(sessionID);
		int result = -1;
		try {
			result = NativeValueExtractor.extractNativeIntValue(paramStr);
		} catch (IchTransportException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchStreamNotRunningException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static int getStreamPublish_Jni(int sessionID)
			throws IchInvalidSessionException, IchTransportException,
			IchStreamNotRunningException {
		String paramStr = getStreamPublish(sessionID);
		int result = -1;
		try {
			result = NativeValueExtractor.extractNativeIntValue(paramStr);
		} catch (IchTransportException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchStreamNotRunningException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static int getStreamStablization_Jni(int sessionID)
			throws IchInvalidSessionException, IchTransportException,
			IchStreamNotRunningException {
		String paramStr = getStreamStablization(sessionID);
		int result = -1;
		try {
			result = NativeValueExtractor.extractNativeIntValue(paramStr);
		} catch (IchTransportException e) {
			throw e;
		} catch (IchInvalidSessionException e) {
			throw e;
		} catch (IchStreamNotRunningException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * These natives return encoded String replies that only the _Jni wrappers above decode; JNI
	 * resolves each by class, name and signature, so renaming one or changing its parameters needs
	 * a matching native change.
	 */
	private static native String enableRender(int sessionID, int surfaceID);
	private static native String enableGLRender(int sessionID, int panoramaType);
	private static native String disableRender(int sessionID);
	private static native String setPreviewParam(int sessionID, int cachingTime, boolean sw_decode);
	private static native String start(int sessionID, String propertyStr,
			boolean enableAudio, int outputFPS, boolean convertVideo, boolean convertAudio);
	private static native String stop(int sessionID);
	private static native String stopScsiStream(int sessionID, int nextOps);
	private static native String getThumbnail(int sessionID, int streamNo,
			byte[] dstBuf, int timeoutInMS);
	private static native String isStreamingOn(int sessionID);
	private static native String getStreamControl(int sessionID);
	private static native String getStreamPublish(int sessionID);
	private static native String getStreamStablization(int sessionID);

}
