/*
 * A single instance that forwards log configuration and log writes to the static JPancamLog
 * functions. The object holds no state of its own. logI, logW and logE differ only in the
 * ICatchGLLogLevel constant they pass with the caller's sub-tag and message.
 */
package com.evsalor.pancam.customer;

import com.evsalor.pancam.core.jni.JPancamLog;
import com.evsalor.pancam.customer.type.ICatchGLLogLevel;

public final class ICatchPancamLog {
    private ICatchPancamLog() {
    }

    private static ICatchPancamLog instance = new ICatchPancamLog();

    /**
     * The instance already exists when the class loads, so the synchronized keyword guards only a
     * plain field read.
     */
    public synchronized static ICatchPancamLog getInstance() {
        return instance;
    }

    public void setSystemLogOutput(boolean output) {
        JPancamLog.setSystemLogOutput(output);
    }


    public void setFileLogPath(String logPath) {
        JPancamLog.setFileLogPath(logPath);
    }

    public void setFileLogOutput(boolean output) {
        JPancamLog.setFileLogOutput(output);
    }


    public void setDebugMode(boolean debugMode) {
        JPancamLog.setDebugMode(debugMode);
    }

    public void setLog(int type, boolean enable) {
        JPancamLog.setLog(type, enable);
    }

    public void setLogLevel(int type, int level) {
        JPancamLog.setLogLevel(type, level);
    }

    /**
     * Writes at the INFO level; logW and logE below use WARN and ERROR.
     */
    public void logI(String subTag, String msg) {
        JPancamLog.writeLog(ICatchGLLogLevel.ICH_GL_LOG_LEVEL_INFO, subTag, msg);
    }
    public void logW(String subTag, String msg) {
        JPancamLog.writeLog(ICatchGLLogLevel.ICH_GL_LOG_LEVEL_WARN, subTag, msg);
    }
    public void logE(String subTag, String msg) {
        JPancamLog.writeLog(ICatchGLLogLevel.ICH_GL_LOG_LEVEL_ERROR, subTag, msg);
    }
}
