/*
 * Video decoder contract matching the audio one: prepareDecoder takes a source and a target
 * ICatchVideoFormat, processNext converts buffer to buffer, and no method declares a checked
 * exception.
 */
package com.evsalor.pancam.customer.decoder;

import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;

public interface ICatchIStreamVideoDecoder {
	public boolean prepareDecoder(ICatchVideoFormat videoFormat, ICatchVideoFormat tarForamt);
	public boolean processNext(ICatchFrameBuffer src, ICatchFrameBuffer tar);
	public boolean destroyDecoder();
}
