/*
 * Wraps one native stabilization object, named by an integer handle, that switches stabilization
 * on and off and reports its state. The state comes back from the native side as a string and
 * DataTypeUtil.toStablizationInfo turns it into an ICatchGLStablizationInfo. All three operations
 * may throw IchGLNotInitedException.
 */
package com.evsalor.pancam.core.feature.stream;

import com.evsalor.pancam.core.jni.JStreamStablization;
import com.evsalor.pancam.core.jni.extractor.DataTypeUtil;
import com.evsalor.pancam.customer.exception.IchGLNotInitedException;
import com.evsalor.pancam.customer.stream.ICatchIStreamStablization;
import com.evsalor.pancam.customer.type.ICatchGLStablizationInfo;

public class ICatchStreamStablization implements ICatchIStreamStablization {
    /**
     * Set once by the constructor and passed first in every JStreamStablization call.
     */
    private int stablizationID = -1;

    public ICatchStreamStablization(int stablizationID){
        this.stablizationID = stablizationID;
    }

    /**
     * The Throwable from super.finalize is caught and printed so that native removal still runs.
     */
    @Override
    public void finalize(){
        try{
            super.finalize();
        }catch(Throwable throwable){
            throwable.printStackTrace();
        }
        JStreamStablization.removeStreamStablization_Jni(stablizationID);
    }


    public void releaseResource(){
        JStreamStablization.removeStreamStablization_Jni(stablizationID);
    }

    /**
     * The boolean comes straight from the native call; nothing is cached, so each call reaches the
     * native layer.
     */
    @Override
    public boolean enableStablization() throws IchGLNotInitedException{
        return JStreamStablization.enableStablization_Jni(stablizationID);
    }

    @Override
    public boolean disableStablization() throws IchGLNotInitedException{
        return JStreamStablization.disableStablization_Jni(stablizationID);
    }

    /**
     * @return the information of stablization.
     */

    @Override
    public ICatchGLStablizationInfo getStablizationInfo() throws IchGLNotInitedException {
        // A not-inited error from the native call reaches the caller; jsonStr is null only when
        // the reply could not be read.
        String jsonStr = JStreamStablization.getStablizationInfo_Jni(stablizationID);
        return DataTypeUtil.toStablizationInfo(jsonStr);
    }
}
