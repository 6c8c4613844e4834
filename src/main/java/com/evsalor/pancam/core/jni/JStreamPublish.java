/*
 * Wraps the native calls that publish a stream to a URL and manage a live channel for it. Each
 * public method passes the publish ID to a private native method and decodes the returned string
 * with NativeValueExtractor. Declared exceptions are rethrown; other failures become false or an
 * empty string, or are only printed. The class has no static loader of its own, so its native
 * methods resolve only after the library has been loaded by other code.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.customer.type.ICatchGLCredential;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchStreamPublishException;

public class JStreamPublish {

	/**
	 * No exceptions are declared, so any decoding failure is printed and returns false.
	 */
	public static boolean removeStreamPublish_Jni(int streamPublishID) {
		String content = removeStreamPublish(streamPublishID);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns the decoded success flag. The three declared exceptions pass through, and anything
	 * else yields false.
	 */
	public static boolean startPublishStreaming_Jni(int streamPublishID, String publishUrl)
			throws IchStreamNotRunningException, IchStreamNotSupportException, IchStreamPublishException {
		String content = startPublishStreaming(streamPublishID, publishUrl);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (IchStreamNotSupportException ex) {
			throw ex;
		} catch (IchStreamPublishException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	public static boolean stopPublishStreaming_Jni(int streamPublishID)
			throws IchStreamNotRunningException, IchStreamPublishException, IchInvalidArgumentException {
		String content = stopPublishStreaming(streamPublishID);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (IchInvalidArgumentException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (IchStreamPublishException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	public static boolean isStreamSupportPublish_Jni(int streamPublishID)
			throws IchStreamNotRunningException, IchStreamNotSupportException {
		String content = isStreamSupportPublish(streamPublishID);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (IchStreamNotSupportException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}


	/**
	 * The credential is sent to native code in its toString() form, so a null credential throws
	 * NullPointerException before the native call. Failures return an empty string rather than
	 * null.
	 */
	public static String createChannel_Jni(int streamPublishID, ICatchGLCredential credential,String resolution, String broadCastTitle, boolean mode){
		String content = createChannel(streamPublishID, credential.toString(),resolution, broadCastTitle,mode);

		try {
			return NativeValueExtractor.extractNativeStringValue(content);
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	/**
	 * The native result string is discarded. The call sits inside the try, so any exception it
	 * throws is printed and swallowed.
	 */
	public static void deleteChannel_Jni(int streamPublishID) {
		try {
			deleteChannel(streamPublishID);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * As in createChannel_Jni, an empty string rather than null signals a failed decoding.
	 */
	public static String startLive_Jni(int streamPublishID){
		String content = startLive(streamPublishID);

		try {
			return NativeValueExtractor.extractNativeStringValue(content);
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	/**
	 * Mirrors deleteChannel_Jni: the result is ignored and exceptions are printed.
	 */
	public static void stopLive_Jni(int streamPublishID){
		try {
			stopLive(streamPublishID);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private native static String removeStreamPublish(int streamPublishID);

	private native static String startPublishStreaming(int streamPublishID, String publishUrl);

	private native static String stopPublishStreaming(int streamPublishID);

	private native static String isStreamSupportPublish(int streamPublishID);

	private native static String createChannel(int streamPublishID, String credential, String resolution, String broadCastTitle, boolean mode);
	
	private native static String deleteChannel(int streamPublishID);

	private native static String startLive(int streamPublishID);
	
	private native static String stopLive(int streamPublishID);

}
