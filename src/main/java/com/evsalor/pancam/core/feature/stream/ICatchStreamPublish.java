/*
 * Wraps one native publish object, named by an integer handle, that starts and stops publishing a
 * stream to a URL and reports whether the stream supports publishing. It also manages a live
 * channel: createChannel forwards a credential, resolution, title and projection flag and returns
 * the native string, startLive returns a native string, and deleteChannel and stopLive return
 * nothing. No call order is enforced here; every rule comes from the native side.
 */
package com.evsalor.pancam.core.feature.stream;

import com.evsalor.pancam.core.jni.JStreamPublish;
import com.evsalor.pancam.customer.stream.ICatchIStreamPublish;
import com.evsalor.pancam.customer.type.ICatchGLCredential;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchStreamPublishException;

public class ICatchStreamPublish implements ICatchIStreamPublish {
    /**
     * Set once by the constructor and passed first in every JStreamPublish call.
     */
    private int streamPublishID = -1;

    public ICatchStreamPublish(int streamPublishID) {
        this.streamPublishID = streamPublishID;
    }

    /**
     * super.finalize errors are caught and printed so the native publish object is still removed.
     */
    @Override
    public void finalize() {
        try {
            super.finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        JStreamPublish.removeStreamPublish_Jni(streamPublishID);
    }

    public void releaseResource() {
        JStreamPublish.removeStreamPublish_Jni(streamPublishID);
    }

    @Override
    public boolean startPublishStreaming(String publishUrl) throws IchStreamNotRunningException, IchStreamNotSupportException, IchStreamPublishException {
        return JStreamPublish.startPublishStreaming_Jni(streamPublishID, publishUrl);
    }

    @Override
    public boolean stopPublishStreaming() throws IchInvalidArgumentException, IchStreamNotRunningException, IchStreamPublishException {
        return JStreamPublish.stopPublishStreaming_Jni(streamPublishID);
    }

    @Override
    public boolean isStreamSupportPublish() throws IchStreamNotRunningException, IchStreamNotSupportException {
        return JStreamPublish.isStreamSupportPublish_Jni(streamPublishID);
    }

    /**
     * All arguments are forwarded unchanged and the returned String is whatever the native call
     * produces; no checked exception is declared.
     */
    @Override
    public String createChannel(ICatchGLCredential tpInfo, String resolution, String broadCastTitle, boolean vrProjection) {
        return JStreamPublish.createChannel_Jni(streamPublishID, tpInfo, resolution, broadCastTitle, vrProjection);
    }

    /**
     * Returns nothing and declares no exceptions, so the caller cannot tell from this call whether
     * the channel was removed.
     */
    @Override
    public void deleteChannel() {
        JStreamPublish.deleteChannel_Jni(streamPublishID);
    }

    @Override
    public String startLive() {
        return JStreamPublish.startLive_Jni(streamPublishID);
    }

    @Override
    public void stopLive() {
        JStreamPublish.stopLive_Jni(streamPublishID);
    }
}
