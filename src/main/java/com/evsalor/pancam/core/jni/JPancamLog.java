/*
 * Static entry points into the native library for log settings: a file path, file and system
 * output, debug mode, per-log switches and levels, and writing one log line.
 */
package com.evsalor.pancam.core.jni;

public class JPancamLog {

	static {
		NativeLibraryLoader.loadLibrary();
	}

	public static native void setFileLogPath(String filePath);

	public static native void setFileLogOutput(boolean flag);

	public static native void setSystemLogOutput(boolean flag);

	public static native void setDebugMode(boolean flag);

	public static native void setLog(int logName, boolean switchFlag);

	public static native void setLogLevel(int logName, int logLevel);

	public static native void writeLog(int logLevel, String tag, String msg);


}
