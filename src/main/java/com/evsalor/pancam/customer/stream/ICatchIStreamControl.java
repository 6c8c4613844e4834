/*
 * Controls a live stream: switching audio on or off, recording to a movie file, choosing an image
 * size and snapping a still with a caller's ICatchFrameBuffer. Every method declares
 * IchInvalidSessionException and IchTransportException. All methods except enableAudio and
 * disableAudio also declare IchStreamNotRunningException, so failures of the session, the
 * transport or the stream state reach callers as distinct checked exceptions.
 */
package com.evsalor.pancam.customer.stream;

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

public interface ICatchIStreamControl {
	/**
	 * enableAudio and disableAudio declare the same exceptions, except that each has its own
	 * already-in-that-state exception.
	 */
	public boolean enableAudio() throws
    IchInvalidSessionException, IchAudioAlreadyEnabledException,
    IchTransportException, IchNotSupportedException, IchInvalidArgumentException;
	public boolean disableAudio() throws
    IchInvalidSessionException, IchAudioAlreadyDisabledException,
    IchTransportException, IchNotSupportedException, IchInvalidArgumentException;
	public boolean startMovieRecord(String videoPath, boolean isEnableAudioTrack) throws
    IchInvalidSessionException, IchTransportException, IchStreamNotRunningException,
    IchMuxerAlreadyStartedException, IchMuxerStartFailedException;
    /**
     * Overload that adds isSegmented and declares exactly the same exceptions as the two-argument
     * form.
     */
    public boolean startMovieRecord(String videoPath, boolean isEnableAudioTrack, boolean isSegmented) throws
    IchInvalidSessionException, IchTransportException, IchStreamNotRunningException,
    IchMuxerAlreadyStartedException, IchMuxerStartFailedException;
	/**
	 * Shares IchMuxerNotStartedException with addMovieRecordInfo, while both startMovieRecord
	 * forms declare IchMuxerAlreadyStartedException and IchMuxerStartFailedException instead.
	 */
	public boolean stopMovieRecord() throws
    IchInvalidSessionException, IchTransportException, IchStreamNotRunningException,
    IchMuxerNotStartedException;
	public boolean addMovieRecordInfo(String info) throws
    IchInvalidSessionException, IchTransportException, IchStreamNotRunningException,
    IchMuxerNotStartedException;
	public boolean setImageSize(ICatchImageSize imageSize) throws
    IchInvalidSessionException, IchTransportException, IchStreamNotRunningException,
    IchInvalidArgumentException, IchNotSupportedException;
	/**
	 * Its ICatchImageSize elements are the same type that setImageSize takes.
	 */
	public List<ICatchImageSize> getSupportedImageSize() throws
    IchInvalidSessionException, IchTransportException, IchStreamNotRunningException,
    IchNotSupportedException;
	/**
	 * Takes the caller's ICatchFrameBuffer and an int timeout, and, with its overload, is the only
	 * method here declaring IchImageSizeNotSpecifiedException.
	 */
	public boolean snapImage(ICatchFrameBuffer buffer, int timeoutMs) throws
    IchInvalidSessionException, IchTransportException, IchStreamNotRunningException,
    IchImageSizeNotSpecifiedException, IchNotSupportedException;
    /**
     * Adds an isEnableImageClarity flag, and its exceptions match the two-argument form.
     */
    public boolean snapImage(ICatchFrameBuffer buffer, boolean isEnableImageClarity, int timeoutMs) throws
    IchInvalidSessionException, IchTransportException, IchStreamNotRunningException,
    IchImageSizeNotSpecifiedException, IchNotSupportedException;
}
