/*
 * Audio decoder contract: prepareDecoder takes a source and a target ICatchAudioFormat, and
 * processNext fills a target frame buffer from a source one, with each step reporting success only
 * as a boolean.
 */
package com.evsalor.pancam.customer.decoder;

import com.evsalor.reliant.customer.type.ICatchAudioFormat;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;

public interface ICatchIStreamAudioDecoder {
	public boolean prepareDecoder(ICatchAudioFormat srcFormat, ICatchAudioFormat tarFormat);
	public boolean processNext(ICatchFrameBuffer src, ICatchFrameBuffer tar);
	public boolean destroyDecoder();
}
