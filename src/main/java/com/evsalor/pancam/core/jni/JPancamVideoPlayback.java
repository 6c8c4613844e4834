/*
 * Wraps native playback calls for a session: render setup, playing a file, stop, pause, resume,
 * seek, length, thumbnail and stream queries. Each _Jni method passes its arguments to a private
 * native method, decodes the returned String with NativeValueExtractor into a bool, int, double or
 * String, passes on only the exception types it lists and prints any other, then returns false, -1
 * or null. The native call is outside the try, so anything it throws reaches the caller directly.
 * Render, thumbnail and stream query methods match JPancamPreview's in signature and handling.
 */
package com.evsalor.pancam.core.jni;

import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.core.util.VrLogger;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchFileNotFoundException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchPauseFailedException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;
import com.evsalor.reliant.customer.exception.IchResumeFailedException;
import com.evsalor.reliant.customer.exception.IchSeekFailedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;

public class JPancamVideoPlayback {

    static {
        // A static initializer runs before any static method here, so the library load comes
        // before the first native call.
        NativeLibraryLoader.loadLibrary();
    }

    public static boolean enableRender_Jni(int sessionID, int surfaceID) throws IchInvalidSessionException,
            IchInvalidArgumentException, IchPermissionDeniedException {
        // Invalid session, argument and permission errors propagate; false comes either from the
        // parsed reply or from any other swallowed exception.
        String paramStr = enableRender(sessionID, surfaceID);
        boolean result = false;
        try {
            result = NativeValueExtractor.extractNativeBoolValue(paramStr);
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchInvalidArgumentException e) {
            throw e;
        } catch (IchPermissionDeniedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int enableGLRender_Jni(int sessionID, int panoramaType)
            throws IchInvalidSessionException, IchPermissionDeniedException {
        // panoramaType goes through as given; the int result falls back to -1 when an unlisted
        // exception is swallowed.
        String paramStr = enableGLRender(sessionID, panoramaType);
        int result = -1;
        try {
            result = NativeValueExtractor.extractNativeIntValue(paramStr);
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchPermissionDeniedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int disableRender_Jni(int sessionID)
            throws IchInvalidSessionException, IchPermissionDeniedException {
        // Disabling yields an int rather than a bool, with -1 kept on a swallowed exception.
        String paramStr = disableRender(sessionID);
        int result = -1;
        try {
            result = NativeValueExtractor.extractNativeIntValue(paramStr);
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchPermissionDeniedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean play_Jni(int sessionID, String file, double cachingTime,
                                   boolean disableAudio, boolean remote) throws IchInvalidSessionException,
            IchTransportException, IchFileNotFoundException {
        // cachingTime is a double here, while JPancamPreview's setPreviewParam takes an int; file,
        // disableAudio and remote go to native play unchanged, and transport, file-not-found and
        // invalid-session errors reach the caller.
        String paramStr = play(sessionID, file, cachingTime, disableAudio, remote);
        boolean result = false;
        try {
            result = NativeValueExtractor.extractNativeBoolValue(paramStr);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchFileNotFoundException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean stop_Jni(int sessionID)
            throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
        String paramStr = stop(sessionID);
        // The raw native reply is logged before decoding, so the log shows it even when decoding
        // then throws or falls back to false.
        VrLogger.logI("video_pb", "after jni stop, return str: " + paramStr);
        boolean result = false;
        try {
            // Transport, invalid-session and not-running errors propagate; any other extraction
            // failure returns false.
            result = NativeValueExtractor.extractNativeBoolValue(paramStr);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getThumbnail_Jni(int sessionID, int streamNo,
                                          byte[] dstBuf, int timeoutInMS) throws IchInvalidSessionException,
            IchBufferTooSmallException, IchTryAgainException,
            IchStreamNotRunningException, IchVideoStreamClosedException {
        // dstBuf is handed to the native side as given, together with the stream number and timeout.
        String paramStr = getThumbnail(sessionID, streamNo, dstBuf, timeoutInMS);
        // Returns the decoded String, or null when extraction throws a type not listed; try-again,
        // too-small buffer, not-running and closed-stream errors propagate.
        String frameInfo = null;
        try {
            frameInfo = NativeValueExtractor.extractNativeStringValue(paramStr);
        } catch (IchTryAgainException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchBufferTooSmallException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (IchVideoStreamClosedException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return frameInfo;
    }

    public static boolean isStreamingOn_Jni(int sessionID)
            throws IchInvalidSessionException, IchTransportException {
        // false also results when extraction throws anything other than a transport or
        // invalid-session error.
        String paramStr = isStreamingOn(sessionID);
        boolean result = false;
        try {
            result = NativeValueExtractor.extractNativeBoolValue(paramStr);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static double getLength_Jni(int sessionID)
            throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
        String paramStr = getLength(sessionID);
        // The length is decoded as a double; -1 stays when extraction throws anything but
        // transport, not-running or invalid-session errors.
        double length = -1;
        try {
            length = NativeValueExtractor.extractNativeDoubleValue(paramStr);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length;
    }

    public static boolean pause_Jni(int sessionID)
            throws IchInvalidSessionException, IchTransportException, IchPauseFailedException, IchStreamNotRunningException {
        // A pause failure surfaces as IchPauseFailedException rather than as false; transport,
        // session and not-running errors propagate too.
        String paramStr = pause(sessionID);
        boolean result = false;
        try {
            result = NativeValueExtractor.extractNativeBoolValue(paramStr);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchPauseFailedException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean resume_Jni(int sessionID)
            throws IchInvalidSessionException, IchResumeFailedException, IchTransportException, IchStreamNotRunningException {
        // A resume failure surfaces as IchResumeFailedException; any unlisted extraction failure
        // gives false.
        String paramStr = resume(sessionID);
        boolean result = false;
        try {
            result = NativeValueExtractor.extractNativeBoolValue(paramStr);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchResumeFailedException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean seek_Jni(int sessionID, double timeInSecs)
            throws IchInvalidSessionException, IchTransportException, IchSeekFailedException, IchStreamNotRunningException {
        // timeInSecs goes to native seek as a double; a seek failure arrives as
        // IchSeekFailedException, other unlisted failures as false.
        String paramStr = seek(sessionID, timeInSecs);
        boolean result = false;
        try {
            result = NativeValueExtractor.extractNativeBoolValue(paramStr);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchSeekFailedException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getStreamControl_Jni(int sessionID)
            throws IchInvalidSessionException, IchTransportException,
            IchStreamNotRunningException {
        // getStreamControl_Jni, getStreamPublish_Jni and getStreamStablization_Jni share one
        // shape: an int parsed from the native reply, -1 when an unlisted exception is swallowed,
        // and transport, session and not-running errors passed on.
        String paramStr = getStreamControl(sessionID);
        int result = -1;
        try {
            result = NativeValueExtractor.extractNativeIntValue(paramStr);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getStreamPublish_Jni(int sessionID)
            throws IchInvalidSessionException, IchTransportException,
            IchStreamNotRunningException {
        String paramStr = getStreamPublish(sessionID);
        int result = -1;
        try {
            result = NativeValueExtractor.extractNativeIntValue(paramStr);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getStreamStablization_Jni(int sessionID)
            throws IchInvalidSessionException, IchTransportException,
            IchStreamNotRunningException {
        String paramStr = getStreamStablization(sessionID);
        int result = -1;
        try {
            result = NativeValueExtractor.extractNativeIntValue(paramStr);
        } catch (IchTransportException e) {
            throw e;
        } catch (IchInvalidSessionException e) {
            throw e;
        } catch (IchStreamNotRunningException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * These private natives return encoded String replies that only the _Jni wrappers above
     * decode; JNI binds each by class, name and signature, so renaming one or changing its
     * parameters needs a matching native change.
     */
    private static native String enableRender(int sessionID, int surfaceID);

    private static native String enableGLRender(int sessionID, int panoramaType);

    private static native String disableRender(int sessionID);

    private static native String play(int sessionID, String file,
                                      double cachingTime, boolean disableAudio, boolean remote);

    private static native String stop(int sessionID);

    private static native String getThumbnail(int sessionID, int streamNo,
                                              byte[] dstBuf, int timeoutInMS);

    private static native String isStreamingOn(int sessionID);

    private static native String getLength(int sessionID);

    private static native String pause(int sessionID);

    private static native String resume(int sessionID);


    private static native String seek(int sessionID, double timeInSecs);

    private static native String getStreamControl(int sessionID);
    private static native String getStreamPublish(int sessionID);
    private static native String getStreamStablization(int sessionID);

}
