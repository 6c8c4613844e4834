package com.evsalor.pancam.customer.type;

/**
 * Selects which library's log a setting applies to; the values run 0 to 3.
 */
public class ICatchGLLogType {
    public final static int ICH_GL_LOG_TYPE_OPENGL   = 0;   /*The opengl library log.*/
    public final static int ICH_GL_LOG_TYPE_STREAM   = 1;   /*The stream library log.*/
    public final static int ICH_GL_LOG_TYPE_COMMON   = 2;   /*The common library log.*/
    public final static int ICH_GL_LOG_TYPE_DEVELOP  = 3;   /*The App layer log.*/
}
