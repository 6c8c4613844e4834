/*
 * Exposes a native stream provider to Java: whether it carries video and audio, the formats of its
 * streams, and the next encoded frame from each stream. Every public method calls a private native
 * method that returns a result string, decodes it with NativeValueExtractor and, for formats,
 * parses it with DataTypeUtil. Video formats are built in two stages. The format string is parsed
 * first, then __fill_video_csd_info fetches two codec-specific data blocks for the same stream
 * number and stores them on the format. Declared exceptions from decoding are rethrown; other
 * exceptions are printed and mapped to false or null.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.DataTypeUtil;
import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.core.util.VrLogger;
import com.evsalor.reliant.customer.exception.IchAudioStreamClosedException;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;
import com.evsalor.reliant.customer.type.ICatchAudioFormat;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;

import java.util.LinkedList;
import java.util.List;

public class JStreamProvider {
	static {
		NativeLibraryLoader.loadLibrary();
	}

	/**
	 * No exceptions are declared, so every failure, typed or not, becomes false.
	 */
	public static boolean removeStreamProvider_Jni(int streamProviderID) {
		String content = removeStreamProvider(streamProviderID);
		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * containsVideoStream_Jni and containsAudioStream_Jni rethrow the three declared exceptions
	 * and map any other decoding failure to false.
	 */
	public static boolean containsVideoStream_Jni(int streamProviderID) throws IchInvalidSessionException, IchTransportException,
			IchStreamNotRunningException {
		String content = containsVideoStream(streamProviderID);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	public static boolean containsAudioStream_Jni(int streamProviderID) throws IchInvalidSessionException, IchTransportException,
			IchStreamNotRunningException {
		String content = containsAudioStream(streamProviderID);

		try {
			return NativeValueExtractor.extractNativeBoolValue(content);
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Passes through whatever DataTypeUtil builds from the string for streamNo, null included. An
	 * undeclared exception returns null after printing.
	 */
	public static ICatchAudioFormat getAudioFormat_Jni(int streamProviderID, int streamNo)
			throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
		String formatRetStr = getAudioFormat(streamProviderID, streamNo);

		try {
			String formatStr = NativeValueExtractor.extractNativeStringValue(formatRetStr);

			return DataTypeUtil.toPartialAudioFormat(formatStr);
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Queries stream 0 only, so the list holds at most one format. A null parse result yields
	 * null, not an empty list.
	 */
	public static List<ICatchAudioFormat> getAudioFormats_Jni(int streamProviderID) throws IchInvalidSessionException,
			IchTransportException, IchStreamNotRunningException {
		String formatRetStr = getAudioFormat(streamProviderID, 0);

		try {
			String formatStr = NativeValueExtractor.extractNativeStringValue(formatRetStr);

			ICatchAudioFormat audioFormat = DataTypeUtil.toPartialAudioFormat(formatStr);
			if (audioFormat == null) {
				return null;
			}

			List<ICatchAudioFormat> audioFormats = new LinkedList<ICatchAudioFormat>();
			audioFormats.add(audioFormat);

			return audioFormats;
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Stores the codec-specific data for streamNo on videoFormat and returns true, or false if
	 * decoding hits an undeclared exception. Both native queries run before either result is
	 * decoded, so the second query is made even when the first result will fail.
	 */
	private static boolean __fill_video_csd_info(int streamProviderID, int streamNo,
			ICatchVideoFormat videoFormat) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
		// Each block gets a fixed 255-byte array that is passed to native code. The int decoded
		// from its result is the number of those bytes that hold data.
		int csdBufferSize = 255;
		byte[] csd0 = new byte[csdBufferSize];
		byte[] csd1 = new byte[csdBufferSize];
		String csd0RetStr = getVideoFormatCsdA(streamProviderID, streamNo, csd0);
		String csd1RetStr = getVideoFormatCsdB(streamProviderID, streamNo, csd1);

		try {
			int csd0DataSize = NativeValueExtractor.extractNativeIntValue(csd0RetStr);
			// A count of zero or less leaves that block unset but still counts as success. For
			// example, counts 24 and 0 store only csd-0 and return true.
			if (csd0DataSize > 0) {
				videoFormat.setCsd_0(csd0, csd0DataSize);
			}

			int csd1DataSize = NativeValueExtractor.extractNativeIntValue(csd1RetStr);
			if (csd1DataSize > 0) {
				videoFormat.setCsd_1(csd1, csd1DataSize);
			}

			return true;
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * All or nothing: if any entry fails to parse or fails to get its csd data, the whole call
	 * returns null rather than a partial list.
	 */
	public static List<ICatchVideoFormat> getVideoFormats_Jni(int streamProviderID) throws IchInvalidSessionException,
			IchTransportException, IchStreamNotRunningException {
		String formatRetStr = getVideoFormats(streamProviderID);

		try {
			String formatsStr = NativeValueExtractor.extractNativeStringValue(formatRetStr);

			// Entries are separated by "##", so "A##B" gives two entries. A null string from the
			// extractor makes split throw NullPointerException, which the generic catch turns into
			// null.
			String[] formatsStrArray = formatsStr.split("##");

			List<ICatchVideoFormat> videoFormats = new LinkedList<ICatchVideoFormat>();

			for (String formatStr : formatsStrArray) {
				ICatchVideoFormat videoFormat = DataTypeUtil.toPartialVideoFormat(formatStr);
				if (videoFormat == null) {
					return null;
				}

				// The stream number parsed from the entry itself, not one supplied by the caller,
				// selects that entry's csd data.
				if (__fill_video_csd_info(streamProviderID, videoFormat.getStreamNo(), videoFormat) == false) {
					return null;
				}

				videoFormats.add(videoFormat);
			}

			return videoFormats;
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static ICatchVideoFormat getVideoFormat_Jni(int streamProviderID, int streamNo)
			throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
		// These log lines trace each step under one tag: before the native call, then the raw
		// result, the extracted string and the parsed format.
		VrLogger.logI("__flow_debug__", "getVideoFormat 1.");
		String formatRetStr = getVideoFormat(streamProviderID, streamNo);
		VrLogger.logI("__flow_debug__", "getVideoFormat 1." + formatRetStr);

		try {
			String formatStr = NativeValueExtractor.extractNativeStringValue(formatRetStr);
			VrLogger.logI("__flow_debug__", "getVideoFormat extract." + formatStr);

			ICatchVideoFormat videoFormat = DataTypeUtil.toPartialVideoFormat(formatStr);
			VrLogger.logI("__flow_debug__", "getVideoFormat extract." + videoFormat);

			if (videoFormat == null) {
				return null;
			}

			// Here the caller's streamNo, not one read from the parsed format, selects the csd
			// data.
			if (__fill_video_csd_info(streamProviderID, streamNo, videoFormat) == false) {
				return null;
			}

			return videoFormat;
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}


	/**
	 * videoFrame is the caller's buffer and goes straight to native code, while the returned
	 * string is what the extractor yields from the result. IchTryAgainException and the
	 * stream-closed exception are rethrown, so the caller can tell them apart from a null failure
	 * result.
	 */
	public static  String getNextVideoFrame_Jni(int streamProviderID, int streamNo, byte[] videoFrame) throws IchInvalidSessionException, IchTransportException,
			IchBufferTooSmallException, IchTryAgainException, IchStreamNotRunningException, IchVideoStreamClosedException {
		String content = getNextVideoFrame(streamProviderID, streamNo, videoFrame);

		try {
			return NativeValueExtractor.extractNativeStringValue(content);
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchTryAgainException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchBufferTooSmallException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (IchVideoStreamClosedException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}


	}

	/**
	 * Same contract as getNextVideoFrame_Jni, applied to audio: typed exceptions pass through, and
	 * anything else is printed and returns null.
	 */
	public static String getNextAudioFrame_Jni(int streamProviderID, int streamNo, byte[] audioFrame) throws IchInvalidSessionException,
			IchTransportException, IchBufferTooSmallException, IchTryAgainException, IchStreamNotRunningException,
			IchAudioStreamClosedException {
		String content = getNextAudioFrame(streamProviderID, streamNo, audioFrame);

		try {
			return NativeValueExtractor.extractNativeStringValue(content);
		} catch (IchTransportException ex) {
			throw ex;
		} catch (IchTryAgainException ex) {
			throw ex;
		} catch (IchInvalidSessionException ex) {
			throw ex;
		} catch (IchBufferTooSmallException ex) {
			throw ex;
		} catch (IchStreamNotRunningException ex) {
			throw ex;
		} catch (IchAudioStreamClosedException ex) {
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}


	private native static String removeStreamProvider(int streamProviderID);

	private native static String containsVideoStream(int streamProviderID);

	private native static String containsAudioStream(int streamProviderID);

	private native static String getAudioFormat(int streamProviderID, int streamNo);

	private native static String getVideoFormat(int streamProviderID, int streamNo);

	private native static String getVideoFormats(int streamProviderID);

	/**
	 * CsdA and CsdB feed setCsd_0 and setCsd_1 respectively in __fill_video_csd_info.
	 */
	private native static String getVideoFormatCsdA(int streamProviderID, int streamNo, byte[] csd);

	private native static String getVideoFormatCsdB(int streamProviderID, int streamNo, byte[] csd);

	private native static String getNextVideoFrame(int streamProviderID, int streamNo, byte[] buffer);

	private native static String getNextAudioFrame(int streamProviderID, int streamNo, byte[] buffer);

}
