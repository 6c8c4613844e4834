package com.evsalor.pancam.core.util;

import android.util.Log;

import com.evsalor.pancam.core.jni.JPancamLog;

/**
 * Forwards to the native log with a numeric level. A null tag or message never reaches the native
 * log and is reported to the Android log instead.
 */
public class VrLogger {
	public static void logI(String tag, String log) {
		if (tag == null || log == null) {
			Log.e("vr.logger", "tag = " + (tag==null?"null":tag));
			Log.e("vr.logger", "tag = " + (log==null?"null":log));
		} else {
			JPancamLog.writeLog(1, tag, log);
		}
	}

	public static void logW(String tag, String log) {
		if (tag == null || log == null) {
			Log.e("vr.logger", "tag = " + (tag==null?"null":tag));
			Log.e("vr.logger", "tag = " + (log==null?"null":log));
		} else {
			JPancamLog.writeLog(3, tag, log);
		}
	}
	public static void logE(String tag, String log) {
		if (tag == null || log == null) {
			Log.e("vr.logger", "tag = " + (tag==null?"null":tag));
			Log.e("vr.logger", "tag = " + (log==null?"null":log));
		} else {
			JPancamLog.writeLog(5, tag, log);
		}
	}
}
