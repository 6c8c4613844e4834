package com.evsalor.pancam.customer.type;

/**
 * Event IDs are not unique. Two names map to 0x0042, so a switch can list only one of them as a
 * case label.
 */
public class ICatchGLEventID {
	/**
	 * Has the same value as ICH_GL_EVENT_REMOTE_STREAM_CLOSED, so receiving 0x0042 cannot tell the
	 * two apart.
	 */
	public final static int ICH_GL_EVENT_STREAM_CLOSED					 = 0x0042;   /*The live handle was closed.*/
	public final static int ICH_GL_EVENT_RENDER_STATUS 					 = 0x0010;  	/*The render status changed.*/
	public final static int ICH_GL_EVENT_COLOR_SPACE_STATUS 			 = 0x0012;  	/*The color space changed.*/
	public final static int ICH_GL_EVENT_FRAME_INTERVAL_INFO 			 = 0x0013; 	    /*The frame interval information.*/
	// begin: generic event
	public final static int ICH_GL_EVENT_SERVER_STREAM_ERROR 			 = 0x0041; 		/*The stream is error or the stream opened is not the specific stream err or connection inactive */
	public final static int ICH_GL_EVENT_REMOTE_STREAM_CLOSED 			 = 0x0042;  	/*The live handle was closed.*/
	public static final int ICH_GL_EVENT_VIDEO_STREAM_PLAYING_STATUS	 = 0x0043;
	public static final int ICH_GL_EVENT_AUDIO_STREAM_PLAYING_STATUS	 = 0x0044;
	public static final int ICH_GL_EVENT_VIDEO_STREAM_PLAYING_ENDED	 	 = 0x0045;
	public static final int ICH_GL_EVENT_AUDIO_STREAM_PLAYING_ENDED	 	 = 0x0046;
	public static final int ICH_GL_EVENT_VIDEO_PLAYBACK_CACHING_PROGRESS = 0x0047;
	public static final int ICH_GL_EVENT_VIDEO_PLAYBACK_CACHING_CHANGED  = 0x0048;
	public static final int ICH_GL_EVENT_AUDIO_PLAYBACK_CACHING_PROGRESS = 0x0049;
	public static final int ICH_GL_EVENT_AUDIO_PLAYBACK_CACHING_CHANGED  = 0x004A;
	public static final int ICH_GL_EVENT_H264_FRAME_RANGE_DROPPED        = 0x004B;/*A range of H264 frames was dropped.*/
	public static final int ICH_GL_EVENT_TRANSPORT_VIDEO_STREAM_STATUS   = 0x004C;
	public static final int ICH_GL_EVENT_TRANSPORT_AUDIO_STREAM_STATUS   = 0x004D;
	public static final int ICH_GL_EVENT_VIDEO_STREAM_NO_EIS_INFORMATION = 0x004E;
	public static final int ICH_GL_EVENT_USB_FRAME_TRANSFER_FAILED       = 0x004F;

	/**
	 * The values jump from 0x004F to 0x0051, so 0x0050 is not assigned here.
	 */
	public static final int ICH_GL_EVENT_LIVE_NETWORK_DISCONNECT         = 0x0051;
}
