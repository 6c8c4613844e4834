/*
 * Pull-style source for a stream's video and audio: callers ask which media the stream holds and
 * their formats, then fetch frames one at a time into an ICatchFrameBuffer they supply. The format
 * getters and frame fetchers each come in a form without an index and a form taking an int index,
 * and List-returning getters give the formats together. Every method declares
 * IchDeprecatedException, IchInvalidSessionException, IchStreamNotRunningException and
 * IchTransportException.
 */
package com.evsalor.pancam.customer.stream;

import com.evsalor.reliant.customer.exception.IchAudioStreamClosedException;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchDeprecatedException;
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

public interface ICatchIStreamProvider {
	public boolean containsVideoStream() throws
	IchTransportException, IchInvalidSessionException, IchStreamNotRunningException, IchDeprecatedException;
	public boolean containsAudioStream() throws
	IchTransportException, IchInvalidSessionException, IchStreamNotRunningException, IchDeprecatedException;
	public ICatchVideoFormat getVideoFormat() throws
	IchInvalidSessionException, IchStreamNotRunningException, IchTransportException, IchDeprecatedException;
	/**
	 * The index form declares the same exceptions as getVideoFormat() and no exception specific to
	 * the index.
	 */
	public ICatchVideoFormat getVideoFormat(int index) throws
	IchInvalidSessionException, IchStreamNotRunningException, IchTransportException, IchDeprecatedException;
	public List<ICatchVideoFormat> getVideoFormats() throws
	IchInvalidSessionException, IchStreamNotRunningException, IchTransportException, IchDeprecatedException;
	public ICatchAudioFormat getAudioFormat() throws
	IchInvalidSessionException, IchStreamNotRunningException, IchTransportException, IchDeprecatedException;
	public ICatchAudioFormat getAudioFormat(int index) throws
	IchInvalidSessionException, IchStreamNotRunningException, IchTransportException, IchDeprecatedException;
	public List<ICatchAudioFormat> getAudioFormats() throws
	IchInvalidSessionException, IchStreamNotRunningException, IchTransportException, IchDeprecatedException;
	/**
	 * Besides the four common exceptions, it declares IchTryAgainException,
	 * IchBufferTooSmallException, IchPbStreamPausedException and IchVideoStreamClosedException, so
	 * a caller reading frames in a loop gets each condition as its own type to handle.
	 */
	public boolean getNextVideoFrame(ICatchFrameBuffer buffer) throws
	IchTransportException, IchVideoStreamClosedException, IchStreamNotRunningException,
	IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException, IchDeprecatedException;
	/**
	 * The index form's exceptions match getNextVideoFrame(buffer).
	 */
	public boolean getNextVideoFrame(int index, ICatchFrameBuffer buffer) throws
	IchTransportException, IchVideoStreamClosedException, IchStreamNotRunningException,
	IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException, IchDeprecatedException;
	/**
	 * Audio counterpart of getNextVideoFrame, with IchAudioStreamClosedException in place of
	 * IchVideoStreamClosedException and otherwise the same exceptions.
	 */
	public boolean getNextAudioFrame(ICatchFrameBuffer buffer) throws
	IchTransportException, IchAudioStreamClosedException, IchStreamNotRunningException,
	IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException, IchDeprecatedException;
	public boolean getNextAudioFrame(int index, ICatchFrameBuffer buffer) throws
	IchTransportException, IchAudioStreamClosedException, IchStreamNotRunningException,
	IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException, IchDeprecatedException;

}
