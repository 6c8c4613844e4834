/*
 * Switches stabilization on or off and reads its state as an ICatchGLStablizationInfo, and all
 * three methods declare IchGLNotInitedException.
 */
package com.evsalor.pancam.customer.stream;

import com.evsalor.pancam.customer.exception.IchGLNotInitedException;
import com.evsalor.pancam.customer.type.ICatchGLStablizationInfo;

public interface ICatchIStreamStablization {
    boolean enableStablization() throws IchGLNotInitedException;
    boolean disableStablization() throws IchGLNotInitedException;
    public ICatchGLStablizationInfo getStablizationInfo() throws IchGLNotInitedException;
}
