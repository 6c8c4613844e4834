/*
 * Wraps one native stream provider, named by an integer handle, and reports which streams and
 * formats it carries. It also pulls audio and video frames into caller-supplied ICatchFrameBuffer
 * objects. Format and frame methods without a streamType delegate to their overloads with
 * streamType 0. A frame read hands the buffer's array to the native call, parses the returned text
 * with DataTypeUtil.toPartialFrameInfo, and copies the size and presentation time into the buffer
 * only when the size is positive. The native object is removed by releaseResource or at
 * finalization.
 */
package com.evsalor.pancam.core.feature.stream;

import com.evsalor.pancam.core.jni.JStreamProvider;
import com.evsalor.pancam.core.jni.extractor.DataTypeUtil;
import com.evsalor.pancam.core.jni.extractor.PartialFrameInfo;
import com.evsalor.pancam.customer.stream.ICatchIStreamProvider;
import com.evsalor.reliant.customer.exception.IchAudioStreamClosedException;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchPbStreamPausedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;
import com.evsalor.reliant.customer.type.ICatchAudioFormat;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;

import java.util.List;

/**
 * Stream Data Provider.
 *
 */
public class ICatchStreamProvider implements ICatchIStreamProvider {
    /**
     * Set once by the constructor and sent as the first argument of every JStreamProvider call.
     */
    private int streamProviderID = -1;

    public ICatchStreamProvider(int streamProviderID){
        this.streamProviderID = streamProviderID;
    }

    /**
     * The Throwable from super.finalize is caught and printed so that removing the native provider
     * is not skipped.
     */
    @Override
    public void finalize(){
        try{
            super.finalize();
        }catch(Throwable throwable){
            throwable.printStackTrace();
        }
        JStreamProvider.removeStreamProvider_Jni(streamProviderID);
    }

    /**
     * Frees the native provider at a point the caller chooses, without waiting for garbage
     * collection.
     */
    public void releaseResource(){
        JStreamProvider.removeStreamProvider_Jni(streamProviderID);
    }

    @Override
    public boolean containsVideoStream() throws IchTransportException, IchInvalidSessionException, IchStreamNotRunningException {
        return JStreamProvider.containsVideoStream_Jni(streamProviderID);
    }

    @Override
    public boolean containsAudioStream() throws IchTransportException, IchInvalidSessionException, IchStreamNotRunningException{
        return JStreamProvider.containsAudioStream_Jni(streamProviderID);
    }

    /**
     * Uses streamType 0 as the default; getAudioFormat and both frame readers use the same
     * default.
     */
    @Override
    public ICatchVideoFormat getVideoFormat() throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException{
        return getVideoFormat(0);
    }

    @Override
    public ICatchVideoFormat getVideoFormat(int streamType) throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException{
        return JStreamProvider.getVideoFormat_Jni(streamProviderID, streamType);
    }

    /**
     * Returns every video format from the native side in one list, whereas getVideoFormat returns
     * only the one for a given streamType.
     */
    @Override
    public List<ICatchVideoFormat> getVideoFormats() throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException{
        return JStreamProvider.getVideoFormats_Jni(streamProviderID);
    }

    @Override
    public ICatchAudioFormat getAudioFormat() throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException{
        return getAudioFormat(0);
    }

    @Override
    public ICatchAudioFormat getAudioFormat(int streamType) throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException{
        return JStreamProvider.getAudioFormat_Jni(streamProviderID, streamType);
    }

    @Override
    public List<ICatchAudioFormat> getAudioFormats() throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException{
        return JStreamProvider.getAudioFormats_Jni(streamProviderID);
    }


    @Override
    public boolean getNextVideoFrame(ICatchFrameBuffer frameBuffer) throws IchTransportException, IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException{
        return getNextVideoFrame(0, frameBuffer);
    }

    @Override
    public boolean getNextVideoFrame(int streamType, ICatchFrameBuffer frameBuffer) throws IchTransportException, IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException{
        // the native call fills the buffer and returns the frame size and presentation time as text
        String frameSize = JStreamProvider.getNextVideoFrame_Jni(streamProviderID, streamType, frameBuffer.getBuffer());
        // The native reply is text, so it has to be parsed before the size and time can be used; a
        // reply that cannot be parsed yields null.
        PartialFrameInfo partialFrameInfo = DataTypeUtil.toPartialFrameInfo(frameSize);
        // A null parse or a size of zero or less counts as no frame: the method returns false and
        // does not touch the buffer's frame size or presentation time.
        if(partialFrameInfo == null || partialFrameInfo.getFrameSize() <= 0){
            return false;
        }
        else{
            // Size and presentation time come from the same parsed reply, so a parsed size of 4096
            // sets frame size 4096 together with the time read alongside it.
            frameBuffer.setFrameSize(partialFrameInfo.getFrameSize());
            frameBuffer.setPresentationTime(partialFrameInfo.getPresentationTime());
            return true;
        }
    }

    @Override
    public boolean getNextAudioFrame(ICatchFrameBuffer frameBuffer) throws IchTransportException, IchAudioStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException{
        return getNextAudioFrame(0, frameBuffer);
    }

    @Override
    public boolean getNextAudioFrame(int streamType, ICatchFrameBuffer frameBuffer) throws IchTransportException, IchAudioStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException{
        // Same steps as getNextVideoFrame, but the native call reads from the audio stream chosen
        // by streamType.
        String frameSize = JStreamProvider.getNextAudioFrame_Jni(streamProviderID, streamType, frameBuffer.getBuffer());
        PartialFrameInfo partialFrameInfo = DataTypeUtil.toPartialFrameInfo(frameSize);
        // The same false case applies: no parse or a non-positive size leaves the buffer's size
        // and time unchanged.
        if (partialFrameInfo == null || partialFrameInfo.getFrameSize() <= 0) {
            return false;
        } else {
            frameBuffer.setFrameSize(partialFrameInfo.getFrameSize());
            frameBuffer.setPresentationTime(partialFrameInfo.getPresentationTime());
            return true;
        }
    }
}
