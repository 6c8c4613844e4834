package com.evsalor.pancam.core.util;

import android.util.Log;

import com.evsalor.pancam.core.jni.JPancamLog;
import com.evsalor.pancam.customer.type.ICatchGLLogLevel;

/**
 * Forwards to the native log with its log level. A null tag or message never reaches the native
 * log and is reported to the Android log instead.
 */
public class VrLogger {
	public static void logI(String tag, String log) {
		if (tag == null || log == null) {
			Log.e("vr.logger", "tag = " + (tag==null?"null":tag));
			Log.e("vr.logger", "tag = " + (log==null?"null":log));
		} else {
			JPancamLog.writeLog(ICatchGLLogLevel.ICH_GL_LOG_LEVEL_INFO, tag, log);
		}
	}

	public static void logW(String tag, String log) {
		if (tag == null || log == null) {
			Log.e("vr.logger", "tag = " + (tag==null?"null":tag));
			Log.e("vr.logger", "tag = " + (log==null?"null":log));
		} else {
			JPancamLog.writeLog(ICatchGLLogLevel.ICH_GL_LOG_LEVEL_WARN, tag, log);
		}
	}
	public static void logE(String tag, String log) {
		if (tag == null || log == null) {
			Log.e("vr.logger", "tag = " + (tag==null?"null":tag));
			Log.e("vr.logger", "tag = " + (log==null?"null":log));
		} else {
			JPancamLog.writeLog(ICatchGLLogLevel.ICH_GL_LOG_LEVEL_ERROR, tag, log);
		}
	}
}
