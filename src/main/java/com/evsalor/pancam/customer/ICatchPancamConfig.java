/*
 * A single eagerly built instance whose methods hold no state of their own. Every method except
 * the two decoder setters forwards its arguments directly to a static native function on
 * JPancamConfig and returns that function's result. Settings therefore live on the native side and
 * are shared by every caller of getInstance().
 */
package com.evsalor.pancam.customer;

import com.evsalor.pancam.core.jni.JPancamConfig;
import com.evsalor.pancam.customer.decoder.ICatchIStreamAudioDecoder;
import com.evsalor.pancam.customer.decoder.ICatchIStreamVideoDecoder;
import com.evsalor.reliant.customer.exception.IchNoSuchPathException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;

public class ICatchPancamConfig {

    private ICatchPancamConfig() {
    }

    /**
     * Created when the class loads, so getInstance() needs no locking and never returns null.
     */
    private static ICatchPancamConfig instance = new ICatchPancamConfig();

    public static ICatchPancamConfig getInstance() {
        return instance;
    }

    /**
     * Set the video decoder implentmation(s) to client APP.
     *
     * @param videoDecoder the implementation of {@link ICatchIStreamVideoDecoder}
     * @throws IchNotSupportedException the current SDK doesn't support this API.
     * @see ICatchIStreamVideoDecoder
     */
    public void setVideoDecoder(ICatchIStreamVideoDecoder videoDecoder) throws IchNotSupportedException {
        // Always throws, whatever the argument, so any caller must handle
        // IchNotSupportedException. setAudioDecoder below behaves the same way.
        throw new IchNotSupportedException("This API currently supported by SDK, will coming soon.");
    }

    /**
     * Set the audio decoder implentmation(s) to client APP.
     *
     * @param audioDecoder the implementation of {@link ICatchIStreamAudioDecoder}
     * @throws IchNotSupportedException the current SDK doesn't support this API.
     * @see ICatchIStreamAudioDecoder
     */
    public void setAudioDecoder(ICatchIStreamAudioDecoder audioDecoder) throws IchNotSupportedException {
        throw new IchNotSupportedException("This API currently supported by SDK, will coming soon.");
    }


    /**
     * Both values pass unchanged to native code as milliseconds. Any range checking happens there,
     * and the boolean result reports whether it was accepted.
     */
    public boolean setPreviewCacheParam(int cacheTimeInMs, int dropFrameTimeOverMs) {
        return JPancamConfig.setPreviewCacheParam_Jni(cacheTimeInMs, dropFrameTimeOverMs);
    }


    public int getPreviewCacheTime() {
        return JPancamConfig.getPreviewCacheTime_Jni();
    }

    public boolean setSoftwareDecoder(boolean isSoftwareDecoder){
        return JPancamConfig.setSoftwareDecoder_Jni(isSoftwareDecoder);
    }

    public boolean setOutputCodec(int codec, int outputCodec){
        return JPancamConfig.setOutputCodec_Jni(codec, outputCodec);
    }

    /**
     * The Java body does nothing but the native call, so the declared path and permission
     * exceptions can only come from the native side.
     */
    public boolean enableDumpTransportStream(boolean videoStream, String filePath) throws IchNoSuchPathException, IchPermissionDeniedException {
        return JPancamConfig.enableDumpTransportStream_Jni(videoStream, filePath);
    }

    /**
     * Takes only the stream selector, matching the videoStream flag given when dumping was
     * enabled.
     */
    public boolean disableDumpTransportStream(boolean videoStream) {
        return JPancamConfig.disableDumpTransportStream_Jni(videoStream);
    }

    /**
     * Takes no arguments; disableRTPOverTCP below is its counterpart.
     */
    public boolean enableRTPOverTCP(){
        return JPancamConfig.enableRTPOverTCP_Jni();
    }

    public boolean disableRTPOverTCP(){
        return JPancamConfig.disableRTPOverTCP_Jni();
    }

    /**
     * Returns nothing, so the only way to confirm the setting is getExtHeadCheck().
     */
    public void setExtHeadCheck(boolean enable){
        JPancamConfig.setExtHeadCheck_Jni(enable);
    }

    public boolean getExtHeadCheck(){
        return JPancamConfig.getExtHeadCheck_Jni();
    }
}
