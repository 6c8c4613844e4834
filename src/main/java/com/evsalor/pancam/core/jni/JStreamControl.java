/*
 * Wraps the native stream-control calls for a session behind static Java methods. Each public _Jni
 * method calls its private native counterpart, which returns its outcome encoded as a String, and
 * passes that string to NativeValueExtractor to get a boolean, a string or an int. Typed
 * exceptions the extractor raises and the method declares are rethrown to the caller. Any other
 * exception is caught and turned into false or null. The static block loads the native library
 * when the class is initialized, before any native method here can be invoked.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.DataTypeUtil;
import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.reliant.customer.exception.IchImageSizeNotSpecifiedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchMuxerAlreadyStartedException;
import com.evsalor.reliant.customer.exception.IchMuxerNotStartedException;
import com.evsalor.reliant.customer.exception.IchMuxerStartFailedException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchImageSize;

import java.util.List;

public class JStreamControl {
	static {
		NativeLibraryLoader.loadLibrary();
	}

	/**
	 * No exceptions are declared here, so every extraction failure, of any type, is printed and
	 * reported as false.
	 */
	public static boolean removeStreamControl_Jni(int sessionID) {
		// The native call sits outside the try, so anything it throws reaches the caller
		// unchanged; only the decoding of its result is guarded.
		String content = removeStreamControl(sessionID);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * remote and tag360 are passed straight to native code. The five typed exceptions are rethrown
	 * before the final Exception clause, which turns every other failure into false.
	 */
	public static boolean startMovieRecord_Jni(int sessionID, String mp4FileName,boolean remote,boolean tag360) throws IchInvalidSessionException, IchTransportException,
			IchStreamNotRunningException, IchMuxerAlreadyStartedException, IchMuxerStartFailedException {
		String content = startMovieRecord(sessionID, mp4FileName,remote,tag360);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (IchMuxerStartFailedException ex) {
			throw ex;
		} catch (IchMuxerAlreadyStartedException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Rethrows the three declared exceptions; any other failure while decoding the result is
	 * printed and gives false.
	 */
	public static boolean stopMovieRecord_Jni(int sessionID) throws IchTransportException, IchStreamNotRunningException,
			IchMuxerNotStartedException {
		String content = stopMovieRecord(sessionID);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (IchMuxerNotStartedException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	public static boolean addMovieRecordInfo_Jni(int sessionID, String info) throws IchTransportException,
			IchStreamNotRunningException, IchMuxerNotStartedException {
		String content = addMovieRecordInfo(sessionID, info);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (IchMuxerNotStartedException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * enableAudio_Jni and disableAudio_Jni share one shape: the three declared exceptions pass
	 * through, and any other failure yields false.
	 */
	public static boolean enableAudio_Jni(int sessionID) throws IchInvalidSessionException, IchTransportException, IchInvalidArgumentException {
		String content = enableAudio(sessionID);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchInvalidArgumentException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	public static boolean disableAudio_Jni(int sessionID) throws IchInvalidSessionException, IchTransportException, IchInvalidArgumentException {
		String content = disableAudio(sessionID);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchInvalidArgumentException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns the list DataTypeUtil builds from the extracted string. On an undeclared exception
	 * it returns null without printing anything, so that failure leaves no stack trace.
	 */
	public static List<ICatchImageSize> getSupportedImageSizes_Jni(int sessionID) throws IchInvalidSessionException,
			IchTransportException, IchStreamNotRunningException, IchNotSupportedException {
		String content = getSupportedImageSizes(sessionID);

		try {
			String imageSizeStr = NativeValueExtractor.extractNativeStringValue(content);

			return DataTypeUtil.toImageSizes(imageSizeStr);
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (IchNotSupportedException ex) {
			throw ex;
		} catch (Exception ex) {
			return null;
		}
	}

	public static boolean setImageSize_Jni(int sessionID, ICatchImageSize imageSize) throws IchInvalidSessionException,
			IchTransportException, IchStreamNotRunningException, IchInvalidArgumentException, IchNotSupportedException {
		// imageSize is dereferenced before the try, so a null argument throws NullPointerException
		// to the caller instead of returning false. Only its width and height reach native code.
		String content = setImageSize(sessionID, imageSize.getImageW(), imageSize.getImageH());

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (IchInvalidArgumentException ex) {
			throw ex;
		} catch (IchNotSupportedException ex) {
			throw ex;
		} catch (Exception ex) {
			// Silent fallback: unlike most wrappers here, no stack trace is printed.
			return false;
		}
	}

	/**
	 * The frame buffer's own byte array is passed to native code, and the int decoded from the
	 * result is taken as the number of image bytes. A null frameBuffer fails with
	 * NullPointerException before the native call.
	 */
	public static boolean snapImage_Jni(int sessionID, ICatchFrameBuffer frameBuffer,boolean is360Image, int timeoutInMS) throws IchInvalidSessionException,
			IchTransportException, IchStreamNotRunningException, IchImageSizeNotSpecifiedException,
			IchNotSupportedException {
		String content = snapImage(sessionID, frameBuffer.getBuffer(), is360Image,timeoutInMS);

		try {
			int dataSize = NativeValueExtractor.extractNativeIntValue(content);
			// A count of zero or less means no image, and the frame size is left untouched. For
			// example, 40960 sets the frame size to 40960 and returns true, while 0 returns false.
			if (dataSize <= 0) {
				return false;
			}
			frameBuffer.setFrameSize(dataSize);
			return true;
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (IchImageSizeNotSpecifiedException ex) {
			throw ex;
		} catch (IchNotSupportedException ex) {
			throw ex;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * These native methods are private, so they are reached only through the _Jni wrappers above,
	 * which decode their String results.
	 */
	private native static String removeStreamControl(int sessionID);

	private native static String startMovieRecord(int sessionID, String mp4FileName,boolean remote,boolean tag360);

	private native static String stopMovieRecord(int sessionID);

	private native static String addMovieRecordInfo(int sessionID, String info);

	private native static String getSupportedImageSizes(int sessionID);

	private native static String setImageSize(int sessionID, int width, int height);

	private native static String snapImage(int sessionID, byte[] imgBuffer,boolean is360Image, int timeoutInMS);

	private native static String enableAudio(int sessionID);
	private native static String disableAudio(int sessionID);

}
