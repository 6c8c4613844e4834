/*
 * Turns a numeric status code into its message text through one lazily built Integer-to-String
 * map. getErrorMessage is the one public method: on its first call it fills the map through
 * initMsgMapping, then answers each call with a map lookup, falling back to a text that carries
 * the id when the code has no entry. Both the build and the lookups run under the class lock held
 * by that static synchronized method.
 */
package com.evsalor.pancam.core.jni.extractor;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

public class ExceptionUtil {
	/**
	 * Stays null until the first getErrorMessage call; initMsgMapping is private and is called
	 * only from that synchronized method, so every write and read of this field happens under the
	 * same lock.
	 */
	private static Map<Integer, String> innerMsgMapping = null;
	
	/**
	 * Examples: -214 gives "surface not set" and -255 gives "unknown error"; -16, 0 and any
	 * positive id have no entry, so -16 gives "unknown exception information, id: -16". The result
	 * is never null.
	 */
	public static synchronized String getErrorMessage(int id) {
		// The map is built on the first call, not when the class loads; the lock keeps a second
		// caller from reading it half built.
		if(innerMsgMapping == null) {
			initMsgMapping();
		}
		
		if(innerMsgMapping == null) {
			return "unknown exception description, innerMsgMapping is null";
		}
		
		// The int is boxed to Integer; HashMap compares keys with equals, so a freshly boxed value
		// still finds the entry put under the same number.
		String errMsg = innerMsgMapping.get(id);
		
		// A null here can only mean that no put used this id, because no entry maps to null: every
		// value is a non-null ExceptionMsg constant.
		if(errMsg == null) {
			return "unknown exception information, id: " + id;
		}
		
		return errMsg;
	}

	/**
	 * The lint suppression keeps the boxed-key HashMap instead of the SparseArray that Android
	 * lint suggests for Integer keys.
	 */
	@SuppressLint("UseSparseArrays")
	private static void initMsgMapping() {
		// The map receives one entry per ExceptionErr constant, 73 in all, each paired with the
		// ExceptionMsg constant of the matching name.
		innerMsgMapping = new HashMap<Integer, String>();
		// General codes -1 through -14, fourteen entries in the same order as ExceptionErr
		// declares them.
		innerMsgMapping.put(ExceptionErr.ICH_DEVICE_BUSY, ExceptionMsg.ICH_DEVICE_BUSY_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_DEVICE_ERROR, ExceptionMsg.ICH_DEVICE_ERROR_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_NOT_SUPPORTED, ExceptionMsg.ICH_NOT_SUPPORTED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_NOT_IMPLEMENTED, ExceptionMsg.ICH_NOT_IMPLEMENTED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_PERMISSION_DENIED, ExceptionMsg.ICH_PERMISSION_DENIED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_TRY_AGAIN, ExceptionMsg.ICH_TRY_AGAIN_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_BUF_TOO_SMALL, ExceptionMsg.ICH_BUF_TOO_SMALL_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_OUT_OF_MEMORY, ExceptionMsg.ICH_OUT_OF_MEMORY_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_FILE_NOT_FOUND, ExceptionMsg.ICH_FILE_NOT_FOUND_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_PATH_NOT_FOUND, ExceptionMsg.ICH_PATH_NOT_FOUND_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_INVALID_SESSION, ExceptionMsg.ICH_INVALID_SESSION_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_INVALID_ARGUMENT, ExceptionMsg.ICH_INVALID_ARGUMENT_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_SOCKET_ERROR, ExceptionMsg.ICH_SOCKET_ERROR_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_WIFI_DISCONNECTED, ExceptionMsg.ICH_WIFI_DISCONNECTED_MSG);

		// Eleven entries, -21 through -31.
		innerMsgMapping.put(ExceptionErr.ICH_ERROR_IO, ExceptionMsg.ICH_ERROR_IO_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_ERROR_ACCESS, ExceptionMsg.ICH_ERROR_ACCESS_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_ERROR_NO_DEVICE, ExceptionMsg.ICH_ERROR_NO_DEVICE_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_ERROR_NOT_FOUND, ExceptionMsg.ICH_ERROR_NOT_FOUND_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_ERROR_BUSY, ExceptionMsg.ICH_ERROR_BUSY_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_ERROR_TIMEOUT, ExceptionMsg.ICH_ERROR_TIMEOUT_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_ERROR_OVERFLOW, ExceptionMsg.ICH_ERROR_OVERFLOW_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_ERROR_PIPE, ExceptionMsg.ICH_ERROR_PIPE_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_ERROR_INTERRUPTED, ExceptionMsg.ICH_ERROR_INTERRUPTED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_ERROR_INVALID_DEVICE, ExceptionMsg.ICH_ERROR_INVALID_DEVICE_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_ERROR_INVALID_MODE, ExceptionMsg.ICH_ERROR_INVALID_MODE_MSG);
		
		// -40 and -41; -32 through -39 stay unmapped and fall to the generic text.
		innerMsgMapping.put(ExceptionErr.ICH_CALLBACK_EXISTS, ExceptionMsg.ICH_CALLBACK_EXISTS_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_JNI_EXP, ExceptionMsg.ICH_JNI_EXP_MSG);
		
		// -42 through -45.
		innerMsgMapping.put(ExceptionErr.ICH_NO_USB_INTERFACE, ExceptionMsg.ICH_NO_USB_INTERFACE_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_NO_USB_ENDPOINT, ExceptionMsg.ICH_NO_USB_ENDPOINT_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_NO_USB_FRAME_INFO, ExceptionMsg.ICH_NO_USB_FRAME_INFO_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_NO_USB_STREAM, ExceptionMsg.ICH_NO_USB_STREAM_MSG);
		
		innerMsgMapping.put(ExceptionErr.ICH_LISTENER_EXISTS, ExceptionMsg.ICH_LISTENER_EXISTS_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_LISTENER_NOT_EXISTS, ExceptionMsg.ICH_LISTENER_NOT_EXISTS_MSG);
		
		// -71 to -73, then -81 to -84 below; put order has no effect because the keys are
		// distinct, but a repeated key would silently keep only the last text.
		innerMsgMapping.put(ExceptionErr.ICH_SEEK_FAILED, ExceptionMsg.ICH_SEEK_FAILED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_PAUSE_FAILED, ExceptionMsg.ICH_PAUSE_FAILED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_RESUME_FAILED, ExceptionMsg.ICH_RESUME_FAILED_MSG);
		
		innerMsgMapping.put(ExceptionErr.ICH_PB_MEM_FULL, ExceptionMsg.ICH_PB_MEM_FULL_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_PB_CACHING, ExceptionMsg.ICH_PB_CACHING_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_PB_PLAY_END, ExceptionMsg.ICH_PB_PLAY_END_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_PB_STREAM_PAUSED, ExceptionMsg.ICH_PB_STREAM_PAUSED_MSG);
		
		innerMsgMapping.put(ExceptionErr.ICH_VIDEO_STREAM_CLOSED, ExceptionMsg.ICH_VIDEO_STREAM_CLOSED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_AUDIO_STREAM_CLOSED, ExceptionMsg.ICH_AUDIO_STREAM_CLOSED_MSG);
		
		// -92 and -93, then -100 for the session password, followed by -101 and -102.
		innerMsgMapping.put(ExceptionErr.ICH_STREAM_NOT_RUNNING, ExceptionMsg.ICH_STREAM_NOT_RUNNING_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_STREAM_NOT_SUPPORT, ExceptionMsg.ICH_STREAM_NOT_SUPPORT_MSG);		
		innerMsgMapping.put(ExceptionErr.ICH_SESSION_PASSWORD_ERR, ExceptionMsg.ICH_SESSION_PASSWORD_ERR_MSG);
		// ptp
		innerMsgMapping.put(ExceptionErr.ICH_PTP_INIT_FAILED, ExceptionMsg.ICH_PTP_INIT_FAILED_MSG);
		
		innerMsgMapping.put(ExceptionErr.ICH_WAIT_TIME_OUT, ExceptionMsg.ICH_WAIT_TIME_OUT_MSG);
		
		innerMsgMapping.put(ExceptionErr.ICH_PUBLISH_ALREADY_START, ExceptionMsg.ICH_PUBLISH_ALREADY_START_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_PUBLISH_ALREADY_STOP, ExceptionMsg.ICH_PUBLISH_ALREADY_STOP_MSG);
		
		// Muxer codes -110 through -113.
		innerMsgMapping.put(ExceptionErr.ICH_MUXER_ALREADY_STARTED, ExceptionMsg.ICH_MUXER_ALREADY_STARTED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_MUXER_START_FAILED, ExceptionMsg.ICH_MUXER_START_FAILED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_MUXER_NOT_STARTED, ExceptionMsg.ICH_MUXER_NOT_STARTED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_MUXER_WAITING_KEY_FRAME, ExceptionMsg.ICH_MUXER_WAITING_KEY_FRAME_MSG);
		
		innerMsgMapping.put(ExceptionErr.ICH_OPEN_FAIL, ExceptionMsg.ICH_OPEN_FAIL_MSG);
		
		// Device-manager codes -202 through -207; -201 has no entry.
		innerMsgMapping.put(ExceptionErr.ICH_RESOURCE_NOT_READY, ExceptionMsg.ICH_RESOURCE_NOT_READY_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_SESSION_EXISTS, ExceptionMsg.ICH_SESSION_EXISTS_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_SESSION_NOT_EXISTS, ExceptionMsg.ICH_SESSION_NOT_EXISTS_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_STREAM_PLAYING_ENDED, ExceptionMsg.ICH_STREAM_PLAYING_ENDED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_STREAM_ALREADY_STARTED, ExceptionMsg.ICH_STREAM_ALREADY_STARTED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_TRANSPORT_ERROR, ExceptionMsg.ICH_TRANSPORT_ERROR_MSG);
		
		// The rendering band, twelve entries from -210 through -221.
		innerMsgMapping.put(ExceptionErr.ICH_RENDER_NOT_INIT, ExceptionMsg.ICH_RENDER_NOT_INIT_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_RENDER_ALREADY_INIT, ExceptionMsg.ICH_RENDER_ALREADY_INIT_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_RENDER_NOT_STARTED, ExceptionMsg.ICH_RENDER_NOT_STARTED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_RENDER_ALREADY_STARTED, ExceptionMsg.ICH_RENDER_ALREADY_STARTED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_SURFACE_NOT_SET, ExceptionMsg.ICH_SURFACE_NOT_SET_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_SURFACE_ALREADY_SET, ExceptionMsg.ICH_SURFACE_ALREADY_SET_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_FORMAT_NOT_SUPPORTED, ExceptionMsg.ICH_FORMAT_NOT_SUPPORTED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_FORMAT_NOT_SPECIFIED, ExceptionMsg.ICH_FORMAT_NOT_SPECIFIED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_PICTURE_NOT_SPECIFIED, ExceptionMsg.ICH_PICTURE_NOT_SPECIFIED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_SPHERE_TYPE_NOT_SUPPORTED, ExceptionMsg.ICH_SPHERE_TYPE_NOT_SUPPORTED_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_NOT_INIT, ExceptionMsg.ICH_NOT_INIT_MSG);
		innerMsgMapping.put(ExceptionErr.ICH_ALREADY_INIT, ExceptionMsg.ICH_ALREADY_INIT_MSG);
		
		// Mapped explicitly so that -255 gets its own text instead of the fallback that carries
		// the id.
		innerMsgMapping.put(ExceptionErr.ICH_UNKNOWN_ERROR, ExceptionMsg.ICH_UNKNOWN_ERROR_MSG);
	}
}
