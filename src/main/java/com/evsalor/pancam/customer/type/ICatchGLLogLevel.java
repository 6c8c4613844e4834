package com.evsalor.pancam.customer.type;

/**
 * These are not consecutive values: 2 and 4 are unused. Pass the constants rather than counting
 * levels.
 */
public class ICatchGLLogLevel {
    public final static int ICH_GL_LOG_LEVEL_DEBUG       = 0;   /*The debug level log.*/
    public final static int ICH_GL_LOG_LEVEL_INFO        = 1;   /*The information level log.*/
    public final static int ICH_GL_LOG_LEVEL_WARN        = 3;   /*The warning level log.*/
    public final static int ICH_GL_LOG_LEVEL_ERROR       = 5;   /*The error level log.*/
    public final static int ICH_GL_LOG_LEVEL_FATAL_ERROR = 6;   /*The fatal error level log.*/
}
