/*
 * Publishes a stream to a URL and manages a live channel. Only the three streaming methods declare
 * checked exceptions. createChannel and startLive return Strings, and deleteChannel and stopLive
 * return nothing, so failures of the channel calls have no declared exception or boolean to carry
 * them.
 */
package com.evsalor.pancam.customer.stream;

import com.evsalor.pancam.customer.type.ICatchGLCredential;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchStreamPublishException;

public interface ICatchIStreamPublish {
    public boolean startPublishStreaming(String url) throws IchStreamNotRunningException, IchStreamNotSupportException, IchStreamPublishException;
    public boolean stopPublishStreaming() throws IchInvalidArgumentException, IchStreamNotRunningException, IchStreamPublishException;
    public boolean isStreamSupportPublish() throws IchStreamNotRunningException, IchStreamNotSupportException;
    public String createChannel(ICatchGLCredential credential, String channelName, String type, boolean listable);
    public void deleteChannel();
    public String startLive();
    public void stopLive();
}
