/*
 * Turns stabilization on or off for a native handle, reads its info string and removes it. Each
 * step goes through a private native method whose string result NativeValueExtractor decodes. Only
 * IchGLNotInitedException reaches callers; any other failure is printed and mapped to false or
 * null.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.customer.exception.IchGLNotInitedException;

public class JStreamStablization {
	static {
		NativeLibraryLoader.loadLibrary();
	}

	/**
	 * All failures become false, since no exception is declared.
	 */
	public static boolean removeStreamStablization_Jni(int stablizationID) {
		String content = removeStreamStablization(stablizationID);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * The enable and disable wrappers rethrow only IchGLNotInitedException; any other decoding
	 * failure yields false.
	 */
	public static boolean enableStablization_Jni(int stablizationID) throws IchGLNotInitedException {
		String content = enableStablization(stablizationID);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (IchGLNotInitedException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	public static boolean disableStablization_Jni(int stablizationID) throws IchGLNotInitedException {
		String content = disableStablization(stablizationID);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (IchGLNotInitedException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns the decoded info string, or null on an undeclared failure. Callers therefore see
	 * null for that case, separately from the GL-not-initialized exception.
	 */
	public static String getStablizationInfo_Jni(int stablizationID) throws IchGLNotInitedException {
		String content = getStablizationInfo(stablizationID);

		try {
			return NativeValueExtractor.extractNativeStringValue(content);
		} catch (IchGLNotInitedException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private native static String removeStreamStablization(int stablizationID);

	private native static String enableStablization(int stablizationID);

	private native static String disableStablization(int stablizationID);

	private native static String getStablizationInfo(int stablizationID);
}
