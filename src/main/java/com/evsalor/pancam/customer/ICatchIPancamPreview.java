package com.evsalor.pancam.customer;

import com.evsalor.pancam.customer.stream.ICatchIStreamControl;
import com.evsalor.pancam.customer.stream.ICatchIStreamPublish;
import com.evsalor.pancam.customer.stream.ICatchIStreamStablization;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchStreamAlreadyStartedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchStreamParam;

/**
 * Preview inherits enableRender, enableGLRender and disableRender from ICatchIPancamRender, so the
 * way its output is drawn is chosen through that interface.
 */
public interface ICatchIPancamPreview extends ICatchIPancamRender {
    /**
     * Start preview with given stream parameter.
     *
     * @param streamParam
     *            stream parameter details
     * @return true if success, false if failed.
     * @throws IchStreamNotSupportException         the stream parameter not support
     * @throws IchInvalidSessionException           the session not correct
     * @throws IchInvalidArgumentException          the some argument is invalid
     * @throws IchTransportException                the transport error during preview
     * @throws IchStreamAlreadyStartedException     the stream is already started
     */
    public boolean start(ICatchStreamParam streamParam) throws IchStreamNotSupportException,
                                                               IchInvalidSessionException, IchInvalidArgumentException,
                                                               IchTransportException, IchStreamAlreadyStartedException;

    /**
     * Start preview with given stream parameter.
     *
     * @param streamParam
     *            stream parameter details
     * @param hasAudio
     *               enable audio during preview
     * @return true if success, false if failed.
     * @throws IchStreamNotSupportException         the stream parameter not support
     * @throws IchInvalidSessionException           the session not correct
     * @throws IchInvalidArgumentException          the some argument is invalid
     * @throws IchTransportException                the transport error during preview
     * @throws IchStreamAlreadyStartedException     the stream is already started
     */
    public boolean start(ICatchStreamParam streamParam, boolean hasAudio) throws IchStreamNotSupportException,
                                                                                 IchInvalidSessionException, IchInvalidArgumentException,
                                                                                 IchTransportException, IchStreamAlreadyStartedException;

    /**
     * Start preview with given stream parameter and cache.
     *
     * @param streamParam
     *            stream parameter details
     * @param hasAudio
     *               enable audio during preview
     * @param cacheTimeInMs
     *               cache length by millisecond
     * @return true if success, false if failed.
     * @throws IchStreamNotSupportException         the stream parameter not support
     * @throws IchInvalidSessionException           the session not correct
     * @throws IchInvalidArgumentException          the some argument is invalid
     * @throws IchTransportException                the transport error during preview
     * @throws IchStreamAlreadyStartedException     the stream is already started
     */
    public boolean start(ICatchStreamParam streamParam, boolean hasAudio, int cacheTimeInMs) throws IchStreamNotSupportException,
                                                                                                    IchInvalidSessionException, IchInvalidArgumentException,
                                                                                                    IchTransportException, IchStreamAlreadyStartedException;

    /**
     * Start preview with given stream parameter and cache.
     *
     * @param streamParam
     *            stream parameter details
     * @param hasAudio
     *               enable audio during preview
     * @param cacheTimeInMs
     *               cache length by millisecond
     * @param enableDropFrame
     *               enable drop frame or not
     * @param enableAudioSync
     *               enable audio sync or not
     * @return true if success, false if failed.
     * @throws IchStreamNotSupportException         the stream parameter not support
     * @throws IchInvalidSessionException           the session not correct
     * @throws IchInvalidArgumentException          the some argument is invalid
     * @throws IchTransportException                the transport error during preview
     * @throws IchStreamAlreadyStartedException     the stream is already started
     */
    public boolean start(ICatchStreamParam streamParam, boolean hasAudio, int cacheTimeInMs, boolean enableDropFrame, boolean enableAudioSync) throws IchStreamNotSupportException,
                                                                                                                                                      IchInvalidSessionException, IchInvalidArgumentException,
                                                                                                                                                      IchTransportException, IchStreamAlreadyStartedException;

    /**
     * Stop current preview session.
     *
     * @return true if success, false if failed.
     * @throws IchStreamNotRunningException the stream is not running
     * @throws IchInvalidSessionException the session not correct
     * @throws IchTransportException the transport error occur
     */
    public boolean stop() throws IchStreamNotRunningException, IchInvalidSessionException, IchTransportException;

    /**
     * Stop current preview session.
     *
     * @param how 0 : SHUT_RD : stop receive data from network ; 1 : SHUT_WR : stop send request command to network ; 2: SHUT_RDWR : stop receive data and stop send request command
     * @return true if success, false if failed.
     * @throws IchStreamNotRunningException the stream is not running
     * @throws IchInvalidSessionException the session not correct
     * @throws IchTransportException the transport error occur
     */
    public boolean stop(int how) throws IchStreamNotRunningException, IchInvalidSessionException, IchTransportException;

    /**
     * Get the thumbnail (one frame of data) of current stream.
     *
     * @param buffer
     *            the buffer to fill through the function
     * @param timeoutInMs
     *            the period after which this function timeout if there is no
     *            data return.
     * @return true if success, false if failed.
     * @throws IchVideoStreamClosedException video stream is closed
     * @throws IchStreamNotRunningException stream is not running
     * @throws IchTryAgainException wait a moment and try again
     * @throws IchInvalidSessionException session is not correct
     * @throws IchBufferTooSmallException buffer is too small
     */
    public boolean getThumbnail(ICatchFrameBuffer buffer, int timeoutInMs) throws IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException;

    /**
     * Get the thumbnail (one frame of data) of current stream.
     *
     * @param type the format of one thumbnail
     * @param buffer
     *            the buffer to fill through the function
     * @param timeoutInMs
     *            the period after which this function timeout if there is no
     *            data return.
     * @return true if success, false if failed.
     * @throws IchVideoStreamClosedException video stream is closed
     * @throws IchStreamNotRunningException stream is not running
     * @throws IchTryAgainException wait a moment and try again
     * @throws IchInvalidSessionException session is not correct
     * @throws IchBufferTooSmallException buffer is too small
     */
    public boolean getThumbnail(int type, ICatchFrameBuffer buffer, int timeoutInMs) throws IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException;

    /**
     * Check whether this preview is on
     *
     * @return true if this preview is on, false is it's off
     * @throws IchInvalidSessionException the session not correct
     * @throws IchTransportException the transport error occur
     */
    public boolean isStreamingOn() throws IchInvalidSessionException, IchTransportException;

    /**
     * Use this API to control the stream, such as changing its frame rate.
     *
     * @return the instance of ICatchIStreamControl
     * @throws IchStreamNotRunningException the stream is not running
     * @throws IchNotSupportedException type not supported
     */
    public ICatchIStreamControl getStreamControl() throws IchStreamNotRunningException, IchNotSupportedException;

    /**
     * Use this API to publish the stream, such as enhanced video(4K).
     *
     * @return the instance of ICatchIstreamPublish
     * @throws IchStreamNotRunningException stream is not running
     * @throws IchNotSupportedException type not supported
     */
    public ICatchIStreamPublish getStreamPublish() throws IchStreamNotRunningException, IchNotSupportedException;

    /**
     * Use this API to stablization the stream
     *
     * @return the instance of ICatchIstreamStablization
     * @throws IchStreamNotRunningException stream is not running
     * @throws IchNotSupportedException type not supported
     */
    public ICatchIStreamStablization getStreamStablization() throws IchStreamNotRunningException, IchNotSupportedException;
}
