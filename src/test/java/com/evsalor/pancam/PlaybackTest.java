/*
 * Exercises video playback of a network camera session on tiny MP4 files built on the fly, each
 * holding only an ftyp box and a moov box whose mvhd sets timescale and duration. The first test
 * drives one playback through play, pause, resume, seek, thumbnails and stop, then plays a second
 * file on the same object. The second test checks how a missing file and a USB session are
 * refused. Lengths come out as duration divided by timescale, so the files need no media data.
 */
package com.evsalor.pancam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evsalor.pancam.customer.ICatchIPancamVideoPlayback;
import com.evsalor.reliant.customer.exception.IchFileNotFoundException;
import com.evsalor.reliant.customer.exception.IchPauseFailedException;
import com.evsalor.reliant.customer.exception.IchResumeFailedException;
import com.evsalor.reliant.customer.exception.IchSeekFailedException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.transport.ICatchUVCBulkTransport;
import com.evsalor.reliant.customer.type.ICatchFile;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /** An MP4 with a moov box that holds a version 0 mvhd of the given timescale and duration. */
    private static ICatchFile movie(int timescale, int duration) throws Exception {
        // The mvhd box is 108 bytes: 8 of header, then version-and-flags, creation and
        // modification times as zero ints, then timescale and duration; the remaining bytes stay
        // zero.
        ByteBuffer mvhd = ByteBuffer.allocate(8 + 100).putInt(108).put("mvhd".getBytes())
                .putInt(0).putInt(0).putInt(0).putInt(timescale).putInt(duration);
        // A 16-byte ftyp box (size, "ftyp", brand "isom", minor version 0) followed by a moov box
        // of 8 + 108 = 116 bytes that wraps the mvhd.
        ByteBuffer mp4 = ByteBuffer.allocate(16 + 8 + 108).putInt(16).put("ftypisom".getBytes()).putInt(0)
                .putInt(116).put("moov".getBytes()).put(mvhd.array());
        File file = File.createTempFile("play", ".mp4");
        Files.write(file.toPath(), mp4.array());
        return new ICatchFile(3, file.getPath());
    }

    @Test
    public void playsPausesSeeksAndStops() throws Exception {
        ICatchIPancamVideoPlayback playback = Cameras.network().getVideoPlayback();
        // 5000 / 1000 gives the 5.0 s length checked below.
        ICatchFile file = movie(1000, 5000);
        assertTrue(playback.play(file, false, false));
        assertTrue(playback.isStreamingOn());
        // A second play while already streaming returns false rather than throwing.
        assertFalse(playback.play(file, false, false));
        assertEquals(5.0, playback.getLength(), 1e-9);
        ICatchFrameBuffer frame = new ICatchFrameBuffer(1280 * 640 * 3 / 2);
        assertTrue(playback.getThumbnail(frame, 100));
        // The reported frame size is 1280 * 640 * 3 / 2 = 1228800 bytes, which here equals the
        // buffer capacity.
        assertEquals(1280 * 640 * 3 / 2, frame.getFrameSize());

        assertTrue(playback.pause());
        // Pause and resume must alternate; repeating either one throws.
        assertThrows(IchPauseFailedException.class, playback::pause);
        assertTrue(playback.resume());
        assertThrows(IchResumeFailedException.class, playback::resume);
        assertTrue(playback.seek(2.0));
        // After the seek, the thumbnail's presentation time is the 2.0 s position.
        assertTrue(playback.getThumbnail(0, frame, 100));
        assertEquals(2.0, frame.getPresentationTime(), 1e-9);
        // 6 s lies past the 5.0 s length, so the seek fails.
        assertThrows(IchSeekFailedException.class, () -> playback.seek(6));
        assertNotNull(playback.getStreamControl());
        assertNotNull(playback.getStreamStablization());
        assertTrue(playback.stop());
        assertFalse(playback.isStreamingOn());

        // 300 / 600 gives a length of 0.5 s.
        assertTrue(playback.play(movie(600, 300), true, false, 1.5));
        assertEquals(0.5, playback.getLength(), 1e-9);
        assertFalse(playback.disableRender().containsAudioStream());
        assertTrue(playback.stop());
    }

    @Test
    public void refusesMissingFilesAndRemoteFilesOverUsb() throws Exception {
        ICatchIPancamVideoPlayback playback = Cameras.network().getVideoPlayback();
        // A path in the temp directory that is never created.
        ICatchFile missing = new ICatchFile(3, new File(File.createTempFile("gone", ".mp4").getParent(), "none.mp4").getPath());
        assertThrows(IchFileNotFoundException.class, () -> playback.play(missing, false, false));
        // With the third argument true, the same missing path is accepted, but its length reads -1
        // and seeking fails.
        assertTrue(playback.play(missing, false, true));
        assertEquals(-1, playback.getLength(), 0);
        assertThrows(IchSeekFailedException.class, () -> playback.seek(1));

        ICatchIPancamVideoPlayback usb = Cameras.open(new ICatchUVCBulkTransport()).getVideoPlayback();
        // Over UVC bulk, a third argument of true is refused in both overloads, while false plays
        // the local file.
        assertThrows(IchStreamNotSupportException.class, () -> usb.play(movie(1000, 1000), false, true));
        assertThrows(IchStreamNotSupportException.class, () -> usb.play(movie(1000, 1000), false, true, 2));
        assertTrue(usb.play(movie(1000, 1000), false, false));
    }
}
