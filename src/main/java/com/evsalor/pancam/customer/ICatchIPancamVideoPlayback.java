package com.evsalor.pancam.customer;

import com.evsalor.pancam.customer.stream.ICatchIStreamControl;
import com.evsalor.pancam.customer.stream.ICatchIStreamStablization;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchFileNotFoundException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchPauseFailedException;
import com.evsalor.reliant.customer.exception.IchResumeFailedException;
import com.evsalor.reliant.customer.exception.IchSeekFailedException;
import com.evsalor.reliant.customer.exception.IchStreamAlreadyStartedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;
import com.evsalor.reliant.customer.type.ICatchFile;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;

/**
 * Playback also inherits the render methods from ICatchIPancamRender. Both play overloads report
 * failure either by returning false or by throwing one of six checked exceptions. pause, resume
 * and seek each have their own failure exception in addition to the not-running, transport and
 * session errors. There is no stop(int how) or getStreamPublish here, unlike preview.
 * getStreamControl and getStreamStablization throw IchStreamNotRunningException, so they belong
 * after a successful play.
 */
public interface ICatchIPancamVideoPlayback extends ICatchIPancamRender {
    /**
     * Start playback from beginning.
     *
     * @param file the file struct info
     * @param hasAudio has audio track during playback
     * @param remote play a file on the camera, which needs a network transport
     * @return true if success, false if failed.
     * @throws IchStreamNotSupportException the stream not support
     * @throws IchInvalidSessionException the session is not correct
     * @throws IchTransportException
     *             transport error occur
     * @throws IchFileNotFoundException
     *             the location of file is not correct
     * @throws IchInvalidArgumentException
     *             wrong parameter of the function
     * @throws IchStreamAlreadyStartedException stream is already started
     */
    public boolean play(ICatchFile file, boolean hasAudio, boolean remote) throws IchStreamNotSupportException,
                                                                                    IchInvalidSessionException, IchTransportException,
                                                                                    IchFileNotFoundException, IchInvalidArgumentException, IchStreamAlreadyStartedException;

    /**
     * Start playback from beginning, with the given caching time.
     *
     * @param file the file struct info
     * @param hasAudio has audio track during playback
     * @param remote play a file on the camera, which needs a network transport
     * @param cachingTime the time to buffer before playing
     * @return true if success, false if failed.
     * @throws IchStreamNotSupportException the stream not support
     * @throws IchInvalidSessionException the session is not correct
     * @throws IchTransportException
     *             transport error occur
     * @throws IchFileNotFoundException
     *             the location of file is not correct
     * @throws IchInvalidArgumentException
     *             wrong parameter of the function
     * @throws IchStreamAlreadyStartedException stream is already started
     */
    public boolean play(ICatchFile file, boolean hasAudio, boolean remote, double cachingTime) throws IchStreamNotSupportException,
                                                                                                      IchInvalidSessionException, IchTransportException,
                                                                                                      IchFileNotFoundException, IchInvalidArgumentException, IchStreamAlreadyStartedException;

    /**
     * Stop playback.
     *
     * @return true if success, false if failed.
     * @throws IchStreamNotRunningException stream is not running
     * @throws IchInvalidSessionException session is not correct
     * @throws IchTransportException transport error occur
     */
    public boolean stop() throws IchStreamNotRunningException, IchInvalidSessionException, IchTransportException;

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
     * Check whether this playback is on
     *
     * @return true if this playback is on, false is it's off
     * @throws IchInvalidSessionException the session not correct
     * @throws IchTransportException the transport error occur
     */
    public boolean isStreamingOn() throws IchInvalidSessionException, IchTransportException;

    /**
     * Get current playing progress position (ms).
     *
     * @return the playing progress of current file
     * @throws IchStreamNotRunningException stream is not running
     * @throws IchTransportException transport error occur
     * @throws IchInvalidSessionException session is not correct
     */
    public double getLength() throws IchStreamNotRunningException, IchTransportException, IchInvalidSessionException;

    /**
     * Pause playback.
     *
     * @return true if success, false if failed.
     * @throws IchTransportException transport error occur
     * @throws IchInvalidSessionException session is not correct
     * @throws IchStreamNotRunningException stream is not running
     * @throws IchPauseFailedException the pause operation is failed
     */
    public boolean pause() throws IchTransportException, IchInvalidSessionException, IchStreamNotRunningException, IchPauseFailedException;

    /**
     * Resume paused playback.
     *
     * @return true if success, false if failed.
     * @throws IchStreamNotRunningException stream is not running
     * @throws IchTransportException transport error occur
     * @throws IchInvalidSessionException session is not correct
     * @throws IchResumeFailedException the resume operation is failed
     */
    public boolean resume() throws IchStreamNotRunningException, IchTransportException, IchInvalidSessionException, IchResumeFailedException;

    /**
     * Seek at specified position.
     *
     * @param time
     *            the time to be seek at
     * @return true if success, false if failed.
     * @throws IchInvalidSessionException session is not correct
     * @throws IchTransportException transport error occur
     * @throws IchStreamNotRunningException stream is not running
     * @throws IchSeekFailedException the seek operation is failed
     */
    public boolean seek(double time) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchSeekFailedException;

    /**
     * Use this API to control the stream, such as changing its frame rate.
     *
     * @return the instance of ICatchIStreamControl
     * @throws IchStreamNotRunningException stream is not running
     * @throws IchNotSupportedException type not supported
     */
    public ICatchIStreamControl getStreamControl() throws IchStreamNotRunningException, IchNotSupportedException;

    /**
     * Use this API to stablization the stream
     *
     * @return the instance of ICatchIstreamStablization
     * @throws IchStreamNotRunningException stream is not running
     * @throws IchNotSupportedException type not supported
     */
    public ICatchIStreamStablization getStreamStablization() throws IchStreamNotRunningException, IchNotSupportedException;
}
