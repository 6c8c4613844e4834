/*
 * Wraps one native stream-control object, named by an integer handle, and forwards audio
 * switching, movie recording, image-size selection and snapshots to static JStreamControl calls.
 * Every method passes streamControlID first, so all calls reach the same native object, and the
 * wrapper keeps no other state. The methods only forward, so any exception they declare can only
 * come from the JStreamControl call. The native object is removed either by releaseResource or
 * when the wrapper is finalized.
 */
package com.evsalor.pancam.core.feature.stream;

import com.evsalor.pancam.core.jni.JStreamControl;
import com.evsalor.pancam.customer.stream.ICatchIStreamControl;
import com.evsalor.reliant.customer.exception.IchAudioAlreadyDisabledException;
import com.evsalor.reliant.customer.exception.IchAudioAlreadyEnabledException;
import com.evsalor.reliant.customer.exception.IchImageSizeNotSpecifiedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchMuxerAlreadyStartedException;
import com.evsalor.reliant.customer.exception.IchMuxerNotStartedException;
import com.evsalor.reliant.customer.exception.IchMuxerStartFailedException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchImageSize;

import java.util.List;

public class ICatchStreamControl implements ICatchIStreamControl {
    /**
     * The -1 initializer is always overwritten by the constructor, and nothing reassigns the field
     * later, so one wrapper stays bound to one native handle for its whole life.
     */
    private int streamControlID = -1;

    public ICatchStreamControl(int streamControlID) {
        this.streamControlID = streamControlID;
    }

    /**
     * Runs when the garbage collector reclaims the wrapper; any Throwable from super.finalize is
     * caught and printed so that the native removal below still runs.
     */
    @Override
    public void finalize() {
        try {
            super.finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        JStreamControl.removeStreamControl_Jni(streamControlID);
    }

    /**
     * Lets the caller free the native object at a known point instead of waiting for garbage
     * collection.
     */
    public void releaseResource() {
        JStreamControl.removeStreamControl_Jni(streamControlID);
    }

    /**
     * The wrapper does not track whether audio is on, so a second enable is judged by the native
     * layer, which is where IchAudioAlreadyEnabledException can arise.
     */
    @Override
    public boolean enableAudio() throws IchInvalidSessionException, IchAudioAlreadyEnabledException, IchTransportException, IchNotSupportedException, IchInvalidArgumentException{
        return JStreamControl.enableAudio_Jni(streamControlID);
    }

    @Override
    public boolean disableAudio() throws IchInvalidSessionException, IchAudioAlreadyDisabledException, IchTransportException, IchNotSupportedException, IchInvalidArgumentException{
        return JStreamControl.disableAudio_Jni(streamControlID);
    }

    /**
     * Shorthand that passes tag360 as false to the three-argument overload.
     */
    @Override
    public boolean startMovieRecord(String fileName, boolean remote) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchMuxerAlreadyStartedException, IchMuxerStartFailedException {
        return startMovieRecord(fileName, remote, false);
    }

    @Override
    public boolean startMovieRecord(String fileName, boolean remote, boolean tag360) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchMuxerAlreadyStartedException, IchMuxerStartFailedException {
        return JStreamControl.startMovieRecord_Jni(streamControlID, fileName, remote, tag360);
    }

    @Override
    public boolean stopMovieRecord() throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchMuxerNotStartedException{
        return JStreamControl.stopMovieRecord_Jni(streamControlID);
    }

    /**
     * jInfoStr is forwarded unchanged; the declared IchMuxerNotStartedException suggests the
     * native side expects a recording to be in progress.
     */
    @Override
    public boolean addMovieRecordInfo(String jInfoStr) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchMuxerNotStartedException {
        return JStreamControl.addMovieRecordInfo_Jni(streamControlID, jInfoStr);
    }


    /**
     * The list is returned exactly as the native call builds it; nothing is cached, so each call
     * asks the native object again.
     */
    @Override
    public List<ICatchImageSize> getSupportedImageSize() throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchNotSupportedException {
        return JStreamControl.getSupportedImageSizes_Jni(streamControlID);

    }

    @Override
    public boolean setImageSize(ICatchImageSize imgSize) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchInvalidArgumentException, IchNotSupportedException {
        return JStreamControl.setImageSize_Jni(streamControlID, imgSize);
    }

    /**
     * Passes stitched as true, so this overload always requests the stitched form; timeoutInMS is
     * forwarded unchanged.
     */
    @Override
    public boolean snapImage(ICatchFrameBuffer frameBuffer, int timeoutInMS) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchImageSizeNotSpecifiedException, IchNotSupportedException{
        return JStreamControl.snapImage_Jni(streamControlID, frameBuffer, true, timeoutInMS);
    }


    @Override
    public boolean snapImage(ICatchFrameBuffer frameBuffer, boolean stitched, int timeoutInMS) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchImageSizeNotSpecifiedException, IchNotSupportedException{
        return JStreamControl.snapImage_Jni(streamControlID, frameBuffer, stitched, timeoutInMS);
    }
}
