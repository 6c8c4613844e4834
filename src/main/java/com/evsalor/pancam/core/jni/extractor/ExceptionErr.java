/*
 * Holds the negative integer status codes that native results can carry, grouped into bands by the
 * subsystem they concern. ExceptionUtil keys its message map on these values and pairs each one
 * with the ExceptionMsg constant of the same name plus _MSG. Every value here is distinct; a
 * repeated value would let a later put in initMsgMapping replace an earlier message.
 */
package com.evsalor.pancam.core.jni.extractor;

public class ExceptionErr {
	/**
	 * The general band runs without gaps from -1 to -14; -15 to -20 have no constant, so
	 * getErrorMessage answers them with its fallback text that carries the id.
	 */
	public static final int ICH_DEVICE_BUSY = -1;
	public static final int ICH_DEVICE_ERROR = -2;
	public static final int ICH_NOT_SUPPORTED = -3;
	public static final int ICH_NOT_IMPLEMENTED = -4;
	public static final int ICH_PERMISSION_DENIED = -5;
	public static final int ICH_TRY_AGAIN = -6;
	public static final int ICH_BUF_TOO_SMALL = -7;
	public static final int ICH_OUT_OF_MEMORY = -8;
	public static final int ICH_FILE_NOT_FOUND = -9;
	public static final int ICH_PATH_NOT_FOUND = -10;
	public static final int ICH_INVALID_SESSION = -11;
	public static final int ICH_INVALID_ARGUMENT = -12;
	public static final int ICH_SOCKET_ERROR = -13;
	public static final int ICH_WIFI_DISCONNECTED = -14;
	
	//reliant errors
	public static final int ICH_ERROR_IO = -21;
	/**
	 * This band is contiguous, from -21 at ICH_ERROR_IO down to -31.
	 */
	public static final int ICH_ERROR_ACCESS = -22;
	public static final int ICH_ERROR_NO_DEVICE = -23;
	public static final int ICH_ERROR_NOT_FOUND = -24;
	public static final int ICH_ERROR_BUSY = -25;
	public static final int ICH_ERROR_TIMEOUT = -26;
	public static final int ICH_ERROR_OVERFLOW = -27;
	public static final int ICH_ERROR_PIPE = -28;
	public static final int ICH_ERROR_INTERRUPTED = -29;
	public static final int ICH_ERROR_INVALID_DEVICE = -30;
	public static final int ICH_ERROR_INVALID_MODE = -31;
	
	//callback exception
	public static final int ICH_CALLBACK_EXISTS = -40;
	public static final int ICH_JNI_EXP = -41;
	
	//usb 
	public static final int ICH_NO_USB_INTERFACE = -42;
	/**
	 * The usb codes -42 to -45 follow on directly from the callback pair at -40 and -41.
	 */
	public static final int ICH_NO_USB_ENDPOINT = -43;
	public static final int ICH_NO_USB_FRAME_INFO = -44;
	public static final int ICH_NO_USB_STREAM = -45;
	
	// listener exception
	public static final int ICH_LISTENER_EXISTS = -60;
	public static final int ICH_LISTENER_NOT_EXISTS = -61;
	
	//playback operation failures
	public static final int ICH_SEEK_FAILED = -71;
	public static final int ICH_PAUSE_FAILED = -72;
	public static final int ICH_RESUME_FAILED = -73;
	
	//playback information
	public static final int ICH_PB_MEM_FULL = -81;
	public static final int ICH_PB_CACHING = -82;
	public static final int ICH_PB_PLAY_END = -83;
	public static final int ICH_PB_STREAM_PAUSED = -84;
	
	//video and audio stream status
	public static final int ICH_VIDEO_STREAM_CLOSED = -90;
	public static final int ICH_AUDIO_STREAM_CLOSED = -91;
	
	//stream operation information
	public static final int ICH_STREAM_NOT_RUNNING = -92;
	/**
	 * ICH_STREAM_NOT_SUPPORT (-93) is a separate code from ICH_NOT_SUPPORTED (-3), and each maps
	 * to its own text.
	 */
	public static final int ICH_STREAM_NOT_SUPPORT = -93;

	//session exception
	public static final int ICH_SESSION_PASSWORD_ERR = -100;

	//ptp exception
	public static final int ICH_PTP_INIT_FAILED = -101;

	//operation wait timeout
	public static final int ICH_WAIT_TIME_OUT = -102;
	
	//publish operation status
	public static final int ICH_PUBLISH_ALREADY_START = -103;
	public static final int ICH_PUBLISH_ALREADY_STOP = -104;
	
	//muxer operation status
	public static final int ICH_MUXER_ALREADY_STARTED = -110;
	public static final int ICH_MUXER_START_FAILED = -111;
	public static final int ICH_MUXER_NOT_STARTED = -112;
	public static final int ICH_MUXER_WAITING_KEY_FRAME = -113;
	
	/**
	 * ICH_OPEN_FAIL has a band of its own at -120, and nothing is defined between it and -202.
	 */
	public static final int ICH_OPEN_FAIL = -120;
	
	// device manager errors
	public static final int ICH_RESOURCE_NOT_READY = -202;
	public static final int ICH_SESSION_EXISTS = -203;
	public static final int ICH_SESSION_NOT_EXISTS = -204;
	public static final int ICH_STREAM_PLAYING_ENDED = -205;
	public static final int ICH_STREAM_ALREADY_STARTED = -206;
	public static final int ICH_TRANSPORT_ERROR = -207;
	
	// PanoramaVR exception
	public static final int ICH_RENDER_NOT_INIT = -210;
	public static final int ICH_RENDER_ALREADY_INIT = -211;
	public static final int ICH_RENDER_NOT_STARTED = -212;
	public static final int ICH_RENDER_ALREADY_STARTED = -213;
	public static final int ICH_SURFACE_NOT_SET = -214;
	public static final int ICH_SURFACE_ALREADY_SET = -215;
	public static final int ICH_FORMAT_NOT_SUPPORTED = -216;
	public static final int ICH_FORMAT_NOT_SPECIFIED = -217;
	public static final int ICH_PICTURE_NOT_SPECIFIED = -218;
	public static final int ICH_SPHERE_TYPE_NOT_SUPPORTED = -219;	
    /**
     * Despite the different indentation, ICH_NOT_INIT continues the rendering band, which runs
     * from -210 to -221 without gaps.
     */
    public static final int ICH_NOT_INIT = -220;
	public static final int ICH_ALREADY_INIT = -221;
		
	/**
	 * -255 is the lowest code and has its own message, unlike undefined ids, which get a generic
	 * text with the id appended.
	 */
	public static final int ICH_UNKNOWN_ERROR = -255;
}
