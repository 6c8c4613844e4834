/*
 * Turns the tagged text that comes back from the native layer into Java values or checked
 * exceptions. Each public extract method first tests the whole text for the error tag. If the tag
 * is there, NativeValueUtil reads the numeric code and errorToException throws the matching
 * exception; every branch of that switch throws, so the value read that follows is never reached.
 * Otherwise the method checks for its own type tag and lets NativeValueUtil split and parse the
 * "TAG::value" text, or, when that tag is absent, logs the full content and returns a fallback.
 * All methods are static and share no state.
 */
package com.evsalor.pancam.core.jni.extractor;

import com.evsalor.pancam.core.util.VrLogger;
import com.evsalor.pancam.customer.exception.IchGLAlreadyInitedException;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSpecifiedException;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLNotInitedException;
import com.evsalor.pancam.customer.exception.IchGLPanoramaTypeNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLPictureNotSpecifiedException;
import com.evsalor.pancam.customer.exception.IchGLRenderAlreadyInitedException;
import com.evsalor.pancam.customer.exception.IchGLRenderAlreadyStartedException;
import com.evsalor.pancam.customer.exception.IchGLRenderNotInitedException;
import com.evsalor.pancam.customer.exception.IchGLRenderNotStartedException;
import com.evsalor.pancam.customer.exception.IchGLResourceNotReadyException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceAlreadySetException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;
import com.evsalor.reliant.customer.exception.IchAudioStreamClosedException;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchFileNotFoundException;
import com.evsalor.reliant.customer.exception.IchImageSizeNotSpecifiedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;
import com.evsalor.reliant.customer.exception.IchMuxerAlreadyStartedException;
import com.evsalor.reliant.customer.exception.IchMuxerNotStartedException;
import com.evsalor.reliant.customer.exception.IchMuxerStartFailedException;
import com.evsalor.reliant.customer.exception.IchNotImplementedException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchOutOfMemoryException;
import com.evsalor.reliant.customer.exception.IchPauseFailedException;
import com.evsalor.reliant.customer.exception.IchPbStreamPausedException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;
import com.evsalor.reliant.customer.exception.IchResumeFailedException;
import com.evsalor.reliant.customer.exception.IchSeekFailedException;
import com.evsalor.reliant.customer.exception.IchSessionExistsException;
import com.evsalor.reliant.customer.exception.IchSessionNotExistsException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchStreamPlayingEndedException;
import com.evsalor.reliant.customer.exception.IchStreamPublishException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchUnknownException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;

/**
 * Static helper with no fields. The five extract methods differ only in the type tag they look
 * for, the NativeValueUtil reader they call and the fallback they return, so a change to the error
 * handling has to be made in all five.
 */
public class NativeValueExtractor {

    /**
     * Reads a String result: "RET_STRING::abc" gives "abc". It returns null both when the type tag
     * is missing and when getStringValue rejects the layout. A null content fails with
     * NullPointerException at the first contains call.
     */
    public static String extractNativeStringValue(String content) throws
            IchInvalidArgumentException, IchInvalidSessionException, IchListenerExistsException, IchListenerNotExistsException,
            IchNotImplementedException, IchGLResourceNotReadyException, IchStreamNotRunningException, IchStreamPlayingEndedException,
            IchOutOfMemoryException, IchSessionExistsException, IchSessionNotExistsException, IchUnknownException,
            IchFileNotFoundException, IchNotSupportedException, IchGLPictureNotSpecifiedException,
            IchGLRenderAlreadyStartedException, IchGLSurfaceAlreadySetException, IchGLFormatNotSpecifiedException,
            IchGLRenderNotInitedException, IchGLRenderNotStartedException, IchGLSurfaceNotSetException,
            IchGLFormatNotSupportedException, IchGLRenderAlreadyInitedException, IchGLPanoramaTypeNotSupportedException,
            IchGLNotInitedException, IchGLAlreadyInitedException, IchImageSizeNotSpecifiedException, IchTransportException,
            IchTryAgainException, IchBufferTooSmallException, IchStreamNotSupportException, IchVideoStreamClosedException,
            IchAudioStreamClosedException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException,
            IchPbStreamPausedException, IchMuxerStartFailedException, IchMuxerNotStartedException, IchMuxerAlreadyStartedException,
            IchStreamPublishException, IchPermissionDeniedException {
        //check error
        if(content.contains(NativeValueTag.RETURN_ERR_TAG)){
            // The test is a substring match on the whole text, not a prefix check. Content that
            // holds RET_ERR anywhere, even inside a returned string such as "RET_STRING::RET_ERR",
            // takes this path; getErrValue then sees that the first piece is not the error tag and
            // hands back -11111 for the switch to map.
            int errorID = NativeValueUtil.getErrValue(content);
            // errorToException throws on every path, so when the error tag is present this method
            // ends here and returns nothing.
            errorToException(errorID);
        }
        //get value
        if(content.contains(NativeValueTag.RETURN_STRING_TAG)){
            // The tag position is not checked here. getStringValue enforces it and returns null
            // for any other layout: "RET_STRING::a::b" splits into three pieces and yields null.
            return NativeValueUtil.getStringValue(content);
        }else{
            // The raw content is appended so the unexpected text shows up in the log; the other
            // four extract methods log the same way.
            VrLogger.logE("NativeValueExtractor", "Fatal error, invalid data from jni layer."+content);
            return null;
        }
    }

    /**
     * Reads an int result: "RET_INT::42" gives 42. A tagged but non-numeric value such as
     * "RET_INT::x" makes Integer.parseInt throw NumberFormatException. That exception is unchecked
     * and passes straight out of this method, outside the declared exceptions.
     */
    public static int extractNativeIntValue(String content) throws
            IchInvalidArgumentException, IchInvalidSessionException, IchListenerExistsException, IchListenerNotExistsException,
            IchNotImplementedException, IchGLResourceNotReadyException, IchStreamNotRunningException, IchStreamPlayingEndedException,
            IchOutOfMemoryException, IchSessionExistsException, IchSessionNotExistsException, IchUnknownException,
            IchFileNotFoundException, IchNotSupportedException, IchGLPictureNotSpecifiedException,
            IchGLRenderAlreadyStartedException, IchGLSurfaceAlreadySetException, IchGLFormatNotSpecifiedException,
            IchGLRenderNotInitedException, IchGLRenderNotStartedException, IchGLSurfaceNotSetException,
            IchGLFormatNotSupportedException, IchGLRenderAlreadyInitedException, IchGLPanoramaTypeNotSupportedException,
            IchGLNotInitedException, IchGLAlreadyInitedException, IchImageSizeNotSpecifiedException, IchTransportException,
            IchTryAgainException, IchBufferTooSmallException, IchStreamNotSupportException, IchVideoStreamClosedException,
            IchAudioStreamClosedException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException,
            IchPbStreamPausedException, IchMuxerStartFailedException, IchMuxerNotStartedException, IchMuxerAlreadyStartedException,
            IchStreamPublishException, IchPermissionDeniedException {
        //check error
        if(content.contains(NativeValueTag.RETURN_ERR_TAG)){
            // A well-formed "RET_ERR::n" yields n; any other layout yields -11111, which still
            // goes through the switch.
            int errorID = NativeValueUtil.getErrValue(content);
            // This call always throws, so an int is returned only when no error tag is present.
            errorToException(errorID);
        }
        //get value
        if(content.contains(NativeValueTag.RETURN_INT_TAG)){
            // getIntValue also returns -1 when the split does not give exactly the tag and one
            // value. For example, "x RET_INT::5" passes the contains check above, but its first
            // piece is "x RET_INT", so the result is -1.
            return NativeValueUtil.getIntValue(content);
        }else{
            VrLogger.logE("NativeValueExtractor", "Fatal error, invalid data from jni layer."+content);
            // -1 is also a valid int from the native side, so a returned -1 alone does not show
            // whether the tag was missing; only the error log separates the two.
            return -1;
        }
    }

    /**
     * Reads a long result through Long.parseLong: "RET_LONG::9000000000" gives 9000000000, a value
     * beyond int range that getIntValue could not parse. Non-numeric text throws
     * NumberFormatException out of this method.
     */
    public static long extractNativeLongValue(String content) throws
            IchInvalidArgumentException, IchInvalidSessionException, IchListenerExistsException, IchListenerNotExistsException,
            IchNotImplementedException, IchGLResourceNotReadyException, IchStreamNotRunningException, IchStreamPlayingEndedException,
            IchOutOfMemoryException, IchSessionExistsException, IchSessionNotExistsException, IchUnknownException,
            IchFileNotFoundException, IchNotSupportedException, IchGLPictureNotSpecifiedException,
            IchGLRenderAlreadyStartedException, IchGLSurfaceAlreadySetException, IchGLFormatNotSpecifiedException,
            IchGLRenderNotInitedException, IchGLRenderNotStartedException, IchGLSurfaceNotSetException,
            IchGLFormatNotSupportedException, IchGLRenderAlreadyInitedException, IchGLPanoramaTypeNotSupportedException,
            IchGLNotInitedException, IchGLAlreadyInitedException, IchImageSizeNotSpecifiedException, IchTransportException,
            IchTryAgainException, IchBufferTooSmallException, IchStreamNotSupportException, IchVideoStreamClosedException,
            IchAudioStreamClosedException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException,
            IchPbStreamPausedException, IchMuxerStartFailedException, IchMuxerNotStartedException, IchMuxerAlreadyStartedException,
            IchStreamPublishException, IchPermissionDeniedException {
        //check error
        if(content.contains(NativeValueTag.RETURN_ERR_TAG)){
            // The error code is an int for every value type, because errorToException switches on
            // int.
            int errorID = NativeValueUtil.getErrValue(content);
            // No long is returned after this call; the exception it throws ends the method.
            errorToException(errorID);
        }
        //get value
        if(content.contains(NativeValueTag.RETURN_LONG_TAG)){
            // The match on RET_LONG is by substring; getLongValue still returns -1 unless the
            // first piece equals the tag exactly.
            return NativeValueUtil.getLongValue(content);
        }else{
            VrLogger.logE("NativeValueExtractor", "Fatal error, invalid data from jni layer."+content);
            // This fallback equals getLongValue's own fallback, so a real -1, a malformed layout
            // and a missing tag look the same to the caller.
            return -1;
        }
    }

    /**
     * Reads a boolean result. Only the exact text "true" after the separator gives true:
     * "RET_BOOL::true" is true, while "RET_BOOL::TRUE", "RET_BOOL::1" and any malformed content
     * all give false. So false is also the failure value.
     */
    public static boolean extractNativeBoolValue(String content) throws
            IchInvalidArgumentException, IchInvalidSessionException, IchListenerExistsException, IchListenerNotExistsException,
            IchNotImplementedException, IchGLResourceNotReadyException, IchStreamNotRunningException, IchStreamPlayingEndedException,
            IchOutOfMemoryException, IchSessionExistsException, IchSessionNotExistsException, IchUnknownException,
            IchFileNotFoundException, IchNotSupportedException, IchGLPictureNotSpecifiedException,
            IchGLRenderAlreadyStartedException, IchGLSurfaceAlreadySetException, IchGLFormatNotSpecifiedException,
            IchGLRenderNotInitedException, IchGLRenderNotStartedException, IchGLSurfaceNotSetException,
            IchGLFormatNotSupportedException, IchGLRenderAlreadyInitedException, IchGLPanoramaTypeNotSupportedException,
            IchGLNotInitedException, IchGLAlreadyInitedException, IchImageSizeNotSpecifiedException, IchTransportException,
            IchTryAgainException, IchBufferTooSmallException, IchStreamNotSupportException, IchVideoStreamClosedException,
            IchAudioStreamClosedException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException,
            IchPbStreamPausedException, IchMuxerStartFailedException, IchMuxerNotStartedException, IchMuxerAlreadyStartedException,
            IchStreamPublishException, IchPermissionDeniedException {
        //check error
        if(content.contains(NativeValueTag.RETURN_ERR_TAG)){
            int errorID = NativeValueUtil.getErrValue(content);
            // As in the other extract methods, this call always throws, so the boolean read below
            // runs only for content without the error tag.
            errorToException(errorID);
        }
        //get value
        if(content.contains(NativeValueTag.RETURN_BOOL_TAG)){
            // getBoolValue compares the text instead of parsing it, so a bad value here cannot
            // raise an exception, unlike in the numeric readers.
            return NativeValueUtil.getBoolValue(content);
        }else{
            // The log is the only sign of a missing tag, since the false returned below is also a
            // legitimate result.
            VrLogger.logE("NativeValueExtractor", "Fatal error, invalid data from jni layer."+content);
            return false;
        }
    }

    /**
     * Reads a double result through Double.parseDouble: "RET_DOUBLE::2.5" gives 2.5 and
     * "RET_DOUBLE::1e3" gives 1000.0. Unparsable text throws NumberFormatException.
     */
    public static double extractNativeDoubleValue(String content) throws
            IchInvalidArgumentException, IchInvalidSessionException, IchListenerExistsException, IchListenerNotExistsException,
            IchNotImplementedException, IchGLResourceNotReadyException, IchStreamNotRunningException, IchStreamPlayingEndedException,
            IchOutOfMemoryException, IchSessionExistsException, IchSessionNotExistsException, IchUnknownException,
            IchFileNotFoundException, IchNotSupportedException, IchGLPictureNotSpecifiedException,
            IchGLRenderAlreadyStartedException, IchGLSurfaceAlreadySetException, IchGLFormatNotSpecifiedException,
            IchGLRenderNotInitedException, IchGLRenderNotStartedException, IchGLSurfaceNotSetException,
            IchGLFormatNotSupportedException, IchGLRenderAlreadyInitedException, IchGLPanoramaTypeNotSupportedException,
            IchGLNotInitedException, IchGLAlreadyInitedException, IchImageSizeNotSpecifiedException, IchTransportException,
            IchTryAgainException, IchBufferTooSmallException, IchStreamNotSupportException, IchVideoStreamClosedException,
            IchAudioStreamClosedException, IchSeekFailedException, IchPauseFailedException, IchResumeFailedException,
            IchPbStreamPausedException, IchMuxerStartFailedException, IchMuxerNotStartedException, IchMuxerAlreadyStartedException,
            IchStreamPublishException, IchPermissionDeniedException {
        //check error
        if(content.contains(NativeValueTag.RETURN_ERR_TAG)){
            int errorID = NativeValueUtil.getErrValue(content);
            errorToException(errorID);
        }
        //get value
        if(content.contains(NativeValueTag.RETURN_DOUBLE_TAG)){
            // getDoubleValue returns -1 for any layout other than exactly the tag and one value.
            return NativeValueUtil.getDoubleValue(content);
        }else{
            VrLogger.logE("NativeValueExtractor", "Fatal error, invalid data from jni layer. "+content);
            // The int literal -1 widens to -1.0 for the double return type.
            return -1;
        }
    }

    /**
     * Maps a native error code to one checked exception and throws it; it never returns normally,
     * and the extract methods depend on that. The message always comes from
     * ExceptionUtil.getErrorMessage for the same code. Adding a case with a new checked exception
     * type means adding that type to this throws clause and to each of the five extract methods,
     * or compilation fails.
     */
    private static void errorToException(int errorID) throws IchInvalidArgumentException, IchInvalidSessionException,
            IchNotSupportedException, IchListenerExistsException, IchListenerNotExistsException,
            IchNotImplementedException, IchGLResourceNotReadyException, IchStreamNotRunningException, IchGLAlreadyInitedException,
            IchStreamPlayingEndedException, IchOutOfMemoryException, IchSessionExistsException, IchSessionNotExistsException,
            IchFileNotFoundException, IchUnknownException, IchGLRenderNotInitedException, IchGLRenderAlreadyInitedException,
            IchGLRenderNotStartedException, IchGLRenderAlreadyStartedException, IchGLSurfaceNotSetException,
            IchGLSurfaceAlreadySetException, IchGLFormatNotSupportedException, IchGLFormatNotSpecifiedException,
            IchGLPictureNotSpecifiedException, IchGLPanoramaTypeNotSupportedException, IchGLNotInitedException,
            IchImageSizeNotSpecifiedException, IchTransportException, IchTryAgainException, IchBufferTooSmallException,
            IchStreamNotSupportException, IchVideoStreamClosedException, IchAudioStreamClosedException, IchSeekFailedException,
            IchPauseFailedException, IchResumeFailedException, IchPbStreamPausedException, IchMuxerStartFailedException,
            IchMuxerNotStartedException, IchMuxerAlreadyStartedException, IchStreamPublishException, IchPermissionDeniedException {

        // The case labels must be compile-time constants from ExceptionErr, and two labels with
        // the same value would not compile, so each code reaches exactly one branch.
        switch(errorID){
            case ExceptionErr.ICH_INVALID_ARGUMENT:
                throw new IchInvalidArgumentException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_INVALID_SESSION:
                throw new IchInvalidSessionException(ExceptionUtil.getErrorMessage(errorID));

            case ExceptionErr.ICH_LISTENER_EXISTS:
                throw new IchListenerExistsException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_LISTENER_NOT_EXISTS:
                throw new IchListenerNotExistsException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_NOT_SUPPORTED:
                throw new IchNotSupportedException(ExceptionUtil.getErrorMessage(errorID));

            case ExceptionErr.ICH_STREAM_NOT_RUNNING:
                throw new IchStreamNotRunningException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_STREAM_PLAYING_ENDED:
                throw new IchStreamPlayingEndedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_OUT_OF_MEMORY:
                throw new IchOutOfMemoryException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_SESSION_EXISTS:
                throw new IchSessionExistsException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_SESSION_NOT_EXISTS:
                throw new IchSessionNotExistsException(ExceptionUtil.getErrorMessage(errorID));

            case ExceptionErr.ICH_FILE_NOT_FOUND:
                throw new IchFileNotFoundException(ExceptionUtil.getErrorMessage(errorID));

            // The cases from here through ICH_ALREADY_INIT throw exceptions from the pancam GL
            // package; the cases above and below throw exceptions from the reliant package.
            case ExceptionErr.ICH_RENDER_NOT_INIT:
                throw new IchGLRenderNotInitedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_RENDER_ALREADY_INIT:
                throw new IchGLRenderAlreadyInitedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_RENDER_NOT_STARTED:
                throw new IchGLRenderNotStartedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_RENDER_ALREADY_STARTED:
                throw new IchGLRenderAlreadyStartedException(ExceptionUtil.getErrorMessage(errorID));

            case ExceptionErr.ICH_SURFACE_NOT_SET:
                throw new IchGLSurfaceNotSetException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_SURFACE_ALREADY_SET:
                throw new IchGLSurfaceAlreadySetException(ExceptionUtil.getErrorMessage(errorID));

            case ExceptionErr.ICH_FORMAT_NOT_SUPPORTED:
                throw new IchGLFormatNotSupportedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_FORMAT_NOT_SPECIFIED:
                throw new IchGLFormatNotSpecifiedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_PICTURE_NOT_SPECIFIED:
                throw new IchGLPictureNotSpecifiedException(ExceptionUtil.getErrorMessage(errorID));

            case ExceptionErr.ICH_RESOURCE_NOT_READY:
                throw new IchGLResourceNotReadyException(ExceptionUtil.getErrorMessage(errorID));
            // The sphere-type code is paired with the panorama-type exception.
            case ExceptionErr.ICH_SPHERE_TYPE_NOT_SUPPORTED:
                throw new IchGLPanoramaTypeNotSupportedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_NOT_INIT:
                throw new IchGLNotInitedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_ALREADY_INIT:
                throw new IchGLAlreadyInitedException(ExceptionUtil.getErrorMessage(errorID));

            case ExceptionErr.ICH_TRANSPORT_ERROR:
                throw new IchTransportException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_TRY_AGAIN:
                throw new IchTryAgainException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_BUF_TOO_SMALL:
                throw new IchBufferTooSmallException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_STREAM_NOT_SUPPORT:
                throw new IchStreamNotSupportException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_VIDEO_STREAM_CLOSED:
                throw new IchVideoStreamClosedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_AUDIO_STREAM_CLOSED:
                throw new IchAudioStreamClosedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_SEEK_FAILED:
                throw new IchSeekFailedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_PAUSE_FAILED:
                throw new IchPauseFailedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_RESUME_FAILED:
                throw new IchResumeFailedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_PB_STREAM_PAUSED:
                throw new IchPbStreamPausedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_MUXER_START_FAILED:
                throw new IchMuxerStartFailedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_MUXER_NOT_STARTED:
                throw new IchMuxerNotStartedException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_MUXER_ALREADY_STARTED:
                throw new IchMuxerAlreadyStartedException(ExceptionUtil.getErrorMessage(errorID));
            // Both this code and the next one produce IchStreamPublishException. The exception
            // type alone does not tell which of the two codes caused it; only the message, built
            // from the code, differs in input.
            case ExceptionErr.ICH_PUBLISH_ALREADY_START:
                throw new IchStreamPublishException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_PUBLISH_ALREADY_STOP:
                throw new IchStreamPublishException(ExceptionUtil.getErrorMessage(errorID));
            case ExceptionErr.ICH_PERMISSION_DENIED:
                throw new IchPermissionDeniedException(ExceptionUtil.getErrorMessage(errorID));
            // This branch catches any code that matches no case above, such as the -11111 that
            // getErrValue returns for malformed error text when no constant equals it.
            default:
                // The log comes before the throw so the raw code is recorded even if the caller
                // discards the exception.
                VrLogger.logE("error Exception mapping", "unknown errorID: " + errorID);
                throw new IchUnknownException(ExceptionUtil.getErrorMessage(errorID));
        }
    }
}
