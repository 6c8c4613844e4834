/*
 * Checks how native replies are read. Value replies have the form TAG::value. Each extractor
 * returns a failure value (-1, false or null) when the tag or shape is wrong. A RET_ERR reply
 * throws the exception mapped to its code, with the message ExceptionUtil gives for that code. The
 * last test feeds good and bad JSON to every DataTypeUtil reader.
 */
package com.evsalor.pancam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evsalor.pancam.core.jni.extractor.DataTypeUtil;
import com.evsalor.pancam.core.jni.extractor.ExceptionErr;
import com.evsalor.pancam.core.jni.extractor.ExceptionUtil;
import com.evsalor.pancam.core.jni.extractor.NativeValueExtractor;
import com.evsalor.pancam.core.jni.extractor.NativeValueUtil;
import com.evsalor.pancam.core.jni.extractor.PartialFrameInfo;
import com.evsalor.pancam.customer.exception.*;
import com.evsalor.pancam.customer.type.ICatchGLStablizationInfo;
import com.evsalor.reliant.customer.exception.*;
import com.evsalor.reliant.customer.type.ICatchImageSize;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeRepliesTest {
    @Test
    public void repliesBecomeValues() throws Exception {
        // For example "RET_INT::7" splits on "::" into the tag RET_INT and the text 7, which is
        // parsed as 7.
        assertEquals(7, NativeValueExtractor.extractNativeIntValue("RET_INT::7"));
        // 1099511627776 is 1 << 40, above the int range, so the long reader must not narrow it.
        assertEquals(1L << 40, NativeValueExtractor.extractNativeLongValue("RET_LONG::1099511627776"));
        assertTrue(NativeValueExtractor.extractNativeBoolValue("RET_BOOL::true"));
        // Only lowercase "true" reads as true. "True" gives false.
        assertFalse(NativeValueExtractor.extractNativeBoolValue("RET_BOOL::True"));
        assertEquals(2.5, NativeValueExtractor.extractNativeDoubleValue("RET_DOUBLE::2.5"), 0);
        assertEquals("text", NativeValueExtractor.extractNativeStringValue("RET_STRING::text"));
        // getErrValue takes the signed code after RET_ERR, here -12.
        assertEquals(-12, NativeValueUtil.getErrValue("RET_ERR::-12"));
    }

    @Test
    public void malformedRepliesGiveTheFailureValue() throws Exception {
        // A missing separator or a mismatched tag returns -1 for numbers.
        assertEquals(-1, NativeValueExtractor.extractNativeIntValue("RET_INT"));
        assertEquals(-1, NativeValueExtractor.extractNativeIntValue("RET_BOOL::true"));
        assertEquals(-1, NativeValueExtractor.extractNativeLongValue("garbage"));
        // Two separators also give the failure value, so a reply must have exactly one.
        assertEquals(-1, NativeValueExtractor.extractNativeDoubleValue("RET_DOUBLE::1::2"), 0);
        assertFalse(NativeValueExtractor.extractNativeBoolValue("RET_INT::1"));
        // An empty value, a second separator or text before the tag each give null for strings.
        assertNull(NativeValueExtractor.extractNativeStringValue("RET_STRING::"));
        assertNull(NativeValueExtractor.extractNativeStringValue("RET_STRING::a::b"));
        assertNull(NativeValueExtractor.extractNativeStringValue("xRET_STRING::a"));
        // A well-formed RET_INT reply with a non-numeric value is not caught:
        // NumberFormatException reaches the caller.
        assertThrows(NumberFormatException.class, () -> NativeValueExtractor.extractNativeIntValue("RET_INT::abc"));
        // An error tag throws whatever type was expected. Without a code, or with an unmapped one
        // such as -9999, the exception is IchUnknownException.
        assertThrows(IchUnknownException.class, () -> NativeValueExtractor.extractNativeIntValue("RET_ERR"));
        assertThrows(IchUnknownException.class, () -> NativeValueExtractor.extractNativeBoolValue("RET_ERR::-9999"));
    }

    @Test
    public void errorCodesBecomeTheirExceptions() {
        // Pairs each error code with its exception class. -103 and -104 share
        // IchStreamPublishException, and -255 and -4242 fall to IchUnknownException.
        Object[][] codes = {
                {-12, IchInvalidArgumentException.class}, {-11, IchInvalidSessionException.class},
                {-60, IchListenerExistsException.class}, {-61, IchListenerNotExistsException.class},
                {-3, IchNotSupportedException.class}, {-92, IchStreamNotRunningException.class},
                {-205, IchStreamPlayingEndedException.class}, {-8, IchOutOfMemoryException.class},
                {-203, IchSessionExistsException.class}, {-204, IchSessionNotExistsException.class},
                {-9, IchFileNotFoundException.class}, {-210, IchGLRenderNotInitedException.class},
                {-211, IchGLRenderAlreadyInitedException.class}, {-212, IchGLRenderNotStartedException.class},
                {-213, IchGLRenderAlreadyStartedException.class}, {-214, IchGLSurfaceNotSetException.class},
                {-215, IchGLSurfaceAlreadySetException.class}, {-216, IchGLFormatNotSupportedException.class},
                {-217, IchGLFormatNotSpecifiedException.class}, {-218, IchGLPictureNotSpecifiedException.class},
                {-202, IchGLResourceNotReadyException.class}, {-219, IchGLPanoramaTypeNotSupportedException.class},
                {-220, IchGLNotInitedException.class}, {-221, IchGLAlreadyInitedException.class},
                {-207, IchTransportException.class}, {-6, IchTryAgainException.class},
                {-7, IchBufferTooSmallException.class}, {-93, IchStreamNotSupportException.class},
                {-90, IchVideoStreamClosedException.class}, {-91, IchAudioStreamClosedException.class},
                {-71, IchSeekFailedException.class}, {-72, IchPauseFailedException.class},
                {-73, IchResumeFailedException.class}, {-84, IchPbStreamPausedException.class},
                {-111, IchMuxerStartFailedException.class}, {-112, IchMuxerNotStartedException.class},
                {-110, IchMuxerAlreadyStartedException.class}, {-103, IchStreamPublishException.class},
                {-104, IchStreamPublishException.class}, {-5, IchPermissionDeniedException.class},
                {-255, IchUnknownException.class}, {-4242, IchUnknownException.class}};
        for (Object[] code : codes) {
            @SuppressWarnings("unchecked")
            Class<? extends Exception> type = (Class<? extends Exception>) code[1];
            Exception e = assertThrows(type, () -> NativeValueExtractor.extractNativeStringValue("RET_ERR::" + code[0]));
            // The class must match exactly; a subclass of the expected type would fail here.
            assertEquals(type, e.getClass());
            // The message must be the one ExceptionUtil gives for the same code.
            assertEquals(ExceptionUtil.getErrorMessage((Integer) code[0]), e.getMessage());
        }
    }

    @Test
    public void everyErrorCodeHasItsMessage() throws Exception {
        // getFields lists only public fields, and getInt(null) needs each to be a static int. The
        // test then requires every such code to have its own message.
        for (Field field : ExceptionErr.class.getFields()) {
            int code = field.getInt(null);
            assertFalse(field.getName(), ExceptionUtil.getErrorMessage(code).startsWith("unknown exception information"));
        }
        assertEquals("surface not set", ExceptionUtil.getErrorMessage(ExceptionErr.ICH_SURFACE_NOT_SET));
        assertEquals("session exists", ExceptionUtil.getErrorMessage(ExceptionErr.ICH_SESSION_EXISTS));
        // A code without an entry gets the fallback text with the code appended, here 5.
        assertEquals("unknown exception information, id: 5", ExceptionUtil.getErrorMessage(5));
    }

    @Test
    public void dataTypeUtilReadsTheJsonForms() {
        PartialFrameInfo frame = DataTypeUtil.toPartialFrameInfo("{\"frameSize\":1228800,\"presentationTime\":0.0333}");
        assertEquals(1228800, frame.getFrameSize());
        assertEquals(0.0333, frame.getPresentationTime(), 0);
        ICatchVideoFormat video = DataTypeUtil.toPartialVideoFormat(
                "{\"codec\":150,\"width\":1280,\"height\":640,\"frameRate\":30,\"streamNo\":2}");
        assertEquals(1280, video.getWidth());
        assertEquals(2, video.getStreamNo());
        assertEquals(44100, DataTypeUtil.toPartialAudioFormat(
                "{\"codec\":144,\"frequency\":44100,\"nChannels\":2,\"sampleBits\":16}").getFrequency());
        List<ICatchImageSize> sizes = DataTypeUtil.toImageSizes("[{\"imageW\":1280,\"imageH\":640},{\"imageW\":640,\"imageH\":320}]");
        assertEquals(2, sizes.size());
        assertEquals(320, sizes.get(1).getImageH());
        ICatchGLStablizationInfo info = DataTypeUtil.toStablizationInfo("{\"time\":1.5,\"raw\":1,\"roll\":2,\"pitch\":3}");
        assertEquals(1.5f, info.getTime(), 0);
        assertEquals(3f, info.getPitch(), 0);

        // null, "", "{", a field of the wrong type and a non-object array each make all five
        // readers return null.
        for (String bad : new String[]{null, "", "{", "{\"frameSize\":\"x\"}", "[1]"}) {
            assertNull(DataTypeUtil.toPartialFrameInfo(bad));
            assertNull(DataTypeUtil.toPartialVideoFormat(bad));
            assertNull(DataTypeUtil.toPartialAudioFormat(bad));
            assertNull(DataTypeUtil.toImageSizes(bad));
            assertNull(DataTypeUtil.toStablizationInfo(bad));
        }
    }
}
