/*
 * Exercises the live preview of a camera session. It covers the start overloads and stop, which
 * transports a preview start accepts, how render modes replace each other, and the raw stream
 * handed out once rendering is off. It also covers the stream control, publish and stabilization
 * features. Most tests start a network preview at 640x320 and 25 FPS through the streaming helper,
 * then read frames or call a feature on it. Frames take 1.5 bytes per pixel, so FRAME is 640 * 320
 * * 3 / 2 = 307200 bytes.
 */
package com.evsalor.pancam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evsalor.pancam.core.feature.ICatchPancamPreview;
import com.evsalor.pancam.customer.ICatchIPancamPreview;
import com.evsalor.pancam.customer.ICatchIPancamRender;
import com.evsalor.pancam.customer.ICatchPancamSession;
import com.evsalor.pancam.customer.gl.ICatchIPancamGL;
import com.evsalor.pancam.customer.stream.ICatchIStreamControl;
import com.evsalor.pancam.customer.stream.ICatchIStreamProvider;
import com.evsalor.pancam.customer.stream.ICatchIStreamPublish;
import com.evsalor.pancam.customer.stream.ICatchIStreamStablization;
import com.evsalor.pancam.customer.type.ICatchGLCredential;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchDeprecatedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchMuxerNotStartedException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchStreamPublishException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.transport.ICatchITransport;
import com.evsalor.reliant.customer.transport.ICatchUVCBulkTransport;
import com.evsalor.reliant.customer.transport.ICatchUVCIsoTransport;
import com.evsalor.reliant.customer.transport.ICatchUsbScsiTransport;
import com.evsalor.reliant.customer.type.ICatchAudioFormat;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchImageSize;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    private static final int FRAME = 640 * 320 * 3 / 2;

    /**
     * Starts a network preview with the 640x320, 25 FPS parameter text, with or without audio, and
     * fails the calling test if start returns false.
     */
    private ICatchIPancamPreview streaming(boolean audio) throws Exception {
        ICatchIPancamPreview preview = Cameras.network().getPreview();
        assertTrue(preview.start(Cameras.param("W=640&H=320&FPS=25"), audio));
        return preview;
    }

    @Test
    public void previewStartsWithEveryOverloadAndStops() throws Exception {
        ICatchIPancamPreview preview = Cameras.network().getPreview();
        // A null parameter throws and leaves streaming off.
        assertThrows(IchInvalidArgumentException.class, () -> preview.start(null));
        assertFalse(preview.isStreamingOn());
        assertTrue(preview.start(Cameras.param("")));
        assertTrue(preview.isStreamingOn());
        // Starting again while streaming returns false.
        assertFalse(preview.start(Cameras.param("")));
        ICatchFrameBuffer thumbnail = new ICatchFrameBuffer(1280 * 640 * 2);
        assertTrue(preview.getThumbnail(thumbnail, 100));
        // The buffer holds 1280 * 640 * 2 bytes, but the thumbnail of the default-parameter stream
        // fills only 1280 * 640 * 3 / 2 = 1228800 of them; the frame size reports what was
        // written, not the capacity.
        assertEquals(1280 * 640 * 3 / 2, thumbnail.getFrameSize());
        assertTrue(preview.stop());
        assertFalse(preview.isStreamingOn());
        assertTrue(preview.start(Cameras.param(""), true));
        assertTrue(preview.stop());
        assertTrue(preview.start(Cameras.param(""), true, 100));
        assertTrue(preview.stop());
        assertTrue(preview.start(Cameras.param(""), true, 100, false, false));
        // Stopping with an argument throws on a network session.
        assertThrows(IchTransportException.class, () -> preview.stop(2));

        // The same argument is accepted over the USB SCSI transport, and it does stop the stream.
        ICatchIPancamPreview scsi = Cameras.open(new ICatchUsbScsiTransport()).getPreview();
        assertTrue(scsi.start(Cameras.param("")));
        assertTrue(scsi.stop(2));
        assertFalse(scsi.isStreamingOn());
    }

    @Test
    public void startNamesTheTransportOfTheSession() throws Exception {
        // Every USB transport kind, and then the network one, can start a preview in its own
        // session.
        ICatchITransport[] usb = {new ICatchUVCBulkTransport(), new ICatchUVCIsoTransport(1, 2, 3), new ICatchUsbScsiTransport()};
        for (ICatchITransport transport : usb) {
            assertTrue(Cameras.open(transport).getPreview().start(Cameras.param("")));
        }
        assertTrue(Cameras.network().getPreview().start(Cameras.param("")));

        // a USB text on a network session is refused by the camera
        ICatchPancamSession network = Cameras.network();
        // Built by hand, so the transport no longer matches the session it names.
        ICatchPancamPreview wrong = new ICatchPancamPreview(network.getSessionID(), new ICatchUsbScsiTransport());
        assertThrows(IchStreamNotSupportException.class, () -> wrong.start(Cameras.param("")));
        // A transport of no known kind and a null transport are refused the same way.
        ICatchPancamPreview unknown = new ICatchPancamPreview(network.getSessionID(), new ICatchITransport() {});
        assertThrows(IchStreamNotSupportException.class, () -> unknown.start(Cameras.param("")));
        assertThrows(IchStreamNotSupportException.class,
                () -> new ICatchPancamPreview(network.getSessionID(), null).start(Cameras.param("")));
    }

    /**
     * Preview and playback both implement the render interface. Once enableRender or disableRender
     * replaces GL rendering, the earlier GL handle's init throws deprecated. A fresh
     * enableGLRender(4) handle inits until rendering is switched again.
     */
    @Test
    public void renderModesReplaceEachOther() throws Exception {
        ICatchPancamSession session = Cameras.network();
        for (ICatchIPancamRender render : Arrays.asList(session.getPreview(), session.getVideoPlayback())) {
            assertTrue(render.enableRender(Cameras.surface()));
            ICatchIPancamGL gl = render.enableGLRender();
            assertNotNull(gl);
            assertNotNull(render.disableRender());
            assertThrows(IchDeprecatedException.class, gl::init);
            gl = render.enableGLRender(4);
            assertTrue(gl.init());
            assertTrue(render.enableRender(Cameras.surface()));
            assertThrows(IchDeprecatedException.class, gl::init);
        }
    }

    /**
     * With rendering disabled, the provider reports formats taken from the start parameters:
     * 640x320 at 25 FPS, and audio at 44100 Hz, 2 channels, 16 bits.
     */
    @Test
    public void providerHandsOutTheStream() throws Exception {
        ICatchIStreamProvider provider = streaming(true).disableRender();
        assertTrue(provider.containsVideoStream());
        assertTrue(provider.containsAudioStream());
        ICatchVideoFormat video = provider.getVideoFormat();
        assertEquals(150, video.getCodec());
        assertEquals(640, video.getWidth());
        assertEquals(320, video.getHeight());
        assertEquals(25, video.getFrameRate());
        assertEquals(1, provider.getVideoFormats().size());
        assertEquals(1, provider.getVideoFormat(1).getStreamNo());
        ICatchAudioFormat audio = provider.getAudioFormat();
        assertEquals(44100, audio.getFrequency());
        assertEquals(2, audio.getNChannels());
        assertEquals(16, audio.getSampleBits());
        assertEquals(1, provider.getAudioFormats().size());

        ICatchFrameBuffer frame = new ICatchFrameBuffer(FRAME);
        // Frame n is stamped n * 0.04 s, the 1 / 25 s interval, and its last byte holds n, so the
        // loop checks 0 and then 1.
        for (int n = 0; n < 2; n++) {
            assertTrue(provider.getNextVideoFrame(frame));
            assertEquals(FRAME, frame.getFrameSize());
            assertEquals(n * 0.04, frame.getPresentationTime(), 1e-9);
            assertEquals(n, frame.getBuffer()[FRAME - 1]);
        }
        ICatchFrameBuffer sound = new ICatchFrameBuffer(4096);
        assertTrue(provider.getNextAudioFrame(sound));
        assertTrue(provider.getNextAudioFrame(sound));
        assertEquals(4096, sound.getFrameSize());
        // 4096 bytes of 2-channel 16-bit audio is 4096 / (2 * 2) = 1024 samples, so the second
        // frame starts at 1024 / 44100 ≈ 0.0232 s.
        assertEquals(1024 / 44100.0, sound.getPresentationTime(), 1e-9);
        // A buffer one byte short of a frame throws instead of truncating.
        assertThrows(IchBufferTooSmallException.class, () -> provider.getNextVideoFrame(new ICatchFrameBuffer(FRAME - 1)));
    }

    @Test
    public void streamControlSwitchesAudioSnapsAndRecords() throws Exception {
        // Started without audio; enableAudio and disableAudio on the control change what the
        // already obtained provider reports.
        ICatchIPancamPreview preview = streaming(false);
        ICatchIStreamControl control = preview.getStreamControl();
        ICatchIStreamProvider provider = preview.disableRender();
        assertFalse(provider.containsAudioStream());
        assertTrue(control.enableAudio());
        assertTrue(provider.containsAudioStream());
        assertTrue(control.disableAudio());
        assertFalse(provider.containsAudioStream());

        List<ICatchImageSize> sizes = control.getSupportedImageSize();
        assertEquals(2, sizes.size());
        assertEquals(320, sizes.get(1).getImageW());
        assertEquals(160, sizes.get(1).getImageH());
        // A size outside the supported list is refused.
        assertThrows(IchInvalidArgumentException.class, () -> control.setImageSize(new ICatchImageSize(100, 100)));
        assertTrue(control.setImageSize(sizes.get(1)));
        ICatchFrameBuffer image = new ICatchFrameBuffer(FRAME);
        assertTrue(control.snapImage(image, 100));
        // After switching to 320x160, the snap fills 320 * 160 * 3 / 2 = 76800 bytes of the larger
        // buffer.
        assertEquals(320 * 160 * 3 / 2, image.getFrameSize());

        File movie = File.createTempFile("movie", ".mp4");
        assertTrue(control.startMovieRecord(movie.getPath(), false));
        ICatchFrameBuffer frame = new ICatchFrameBuffer(FRAME);
        // The file length asserted below counts these two frames pulled while recording.
        provider.getNextVideoFrame(frame);
        provider.getNextVideoFrame(frame);
        assertTrue(control.addMovieRecordInfo("info"));
        assertTrue(control.stopMovieRecord());
        byte[] recorded = Files.readAllBytes(movie.toPath());
        // Two frames of 307200 bytes plus the 4 bytes of "info" give 614404 bytes; the byte at
        // offset FRAME, the first of the second frame, is 1.
        assertEquals(2 * FRAME + 4, recorded.length);
        assertEquals(1, recorded[FRAME]);
        // A second stop finds no recording and throws.
        assertThrows(IchMuxerNotStartedException.class, control::stopMovieRecord);
    }

    @Test
    public void publishesAndGoesLive() throws Exception {
        ICatchIStreamPublish publish = streaming(false).getStreamPublish();
        assertTrue(publish.isStreamSupportPublish());
        assertTrue(publish.startPublishStreaming("rtmp://localhost/live/a"));
        // Publishing twice in a row throws, and so does stopping twice.
        assertThrows(IchStreamPublishException.class, () -> publish.startPublishStreaming("rtmp://localhost/live/a"));
        assertTrue(publish.stopPublishStreaming());
        assertThrows(IchStreamPublishException.class, publish::stopPublishStreaming);

        // An empty token yields an empty URL instead of a channel.
        assertEquals("", publish.createChannel(new ICatchGLCredential("", "r", "id", "s"), "1080p", "tour", true));
        String url = publish.createChannel(new ICatchGLCredential("token", "r", "id", "s"), "1080p", "tour", true);
        // The URL ends with the channel name passed to createChannel.
        assertEquals("rtmp://localhost/live/tour", url);
        assertEquals(url, publish.startLive());
        // While live, plain publishing is refused; after stopLive it succeeds again.
        assertThrows(IchStreamPublishException.class, () -> publish.startPublishStreaming(url));
        publish.stopLive();
        assertTrue(publish.startPublishStreaming(url));
        publish.deleteChannel();
        // Once the channel is deleted, startLive returns an empty string.
        assertEquals("", publish.startLive());

        ICatchIPancamPreview usb = Cameras.open(new ICatchUVCBulkTransport()).getPreview();
        usb.start(Cameras.param(""));
        // A UVC bulk session has no publish support, and asking about it throws rather than
        // returning false.
        assertThrows(IchStreamNotSupportException.class, () -> usb.getStreamPublish().isStreamSupportPublish());
    }

    @Test
    public void stabilizationFollowsTheStream() throws Exception {
        ICatchIPancamPreview preview = streaming(false);
        ICatchIStreamStablization stablization = preview.getStreamStablization();
        assertTrue(stablization.enableStablization());
        ICatchFrameBuffer frame = new ICatchFrameBuffer(FRAME);
        preview.getThumbnail(frame, 100);
        preview.getThumbnail(frame, 100);
        // Two thumbnails after enabling leave the stabilization time at 0.08 s, twice the 0.04 s
        // frame interval of the 25 FPS stream; pitch stays 0.
        assertEquals(0.08, stablization.getStablizationInfo().getTime(), 1e-6);
        assertEquals(0, stablization.getStablizationInfo().getPitch(), 0);
        assertTrue(stablization.disableStablization());
    }
}
