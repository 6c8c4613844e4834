package com.evsalor.pancam.customer.type;

/**
 * Values are indices 0 to 3 and mean index times 90 degrees. They are not degree values and cannot
 * be passed to ICatchGLImage.rotate as they are.
 */
public class ICatchGLRotation {
    public final static int ICH_GL_ROTATION_0                = 0;   /*The rotation angle is zero.*/
    public final static int ICH_GL_ROTATION_90               = 1;   /*The rotation angle is 90 degrees.*/
    public final static int ICH_GL_ROTATION_180              = 2;   /*The rotation angle is 180 degrees.*/
    public final static int ICH_GL_ROTATION_270              = 3;   /*The rotation angle is 270 degrees.*/
}
