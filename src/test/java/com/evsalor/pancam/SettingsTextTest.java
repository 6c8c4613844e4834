/*
 * Checks the text forms of settings objects. Stream and USB settings must survive a round trip
 * through toString and fromString, and malformed text must parse to null. The default stream
 * parameter must prefix its transport name. Finally, dump_file must write a prefix of a byte array
 * to a file.
 */
package com.evsalor.pancam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evsalor.pancam.core.feature.ICatchGLDefaultStreamParam;
import com.evsalor.pancam.core.feature.type.VrGLStreamSettings;
import com.evsalor.pancam.core.feature.type.VrGLUsbSettings;
import com.evsalor.pancam.core.util.VrRoutines;
import com.evsalor.reliant.customer.type.ICatchAudioFormat;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsTextTest {
    @Test
    public void streamSettingsRoundTripThroughText() {
        // Parses the default object's own text, so the values below are the defaults after one
        // round trip.
        VrGLStreamSettings defaults = VrGLStreamSettings.fromString(new VrGLStreamSettings().toString());
        assertEquals(41, defaults.getVideoFormat().getCodec());
        assertEquals(1920, defaults.getVideoFormat().getWidth());
        assertEquals(1080, defaults.getVideoFormat().getHeight());
        assertEquals(30, defaults.getVideoFormat().getFrameRate());
        assertEquals(144, defaults.getAudioFormat().getCodec());
        assertEquals(2, defaults.getAudioFormat().getNChannels());
        // The default video codec 41 maps to the H.264 constant; 0x90 is 144, the default audio
        // codec above.
        assertEquals(VrGLStreamSettings.PAN_MINE_CODE_H264, VrGLStreamSettings.getMineType(defaults.getVideoFormat().getCodec()));
        assertEquals("audio/raw", VrGLStreamSettings.getMineType(0x90));
        assertEquals("video/hevc", VrGLStreamSettings.getMineType(0x31));
        assertEquals("video/jpeg", VrGLStreamSettings.getMineType(0x40));
        assertEquals("video/raw", VrGLStreamSettings.getMineType(0x96));
        // A code with no mapping gives null.
        assertNull(VrGLStreamSettings.getMineType(0x97));
        // Text missing the video part, or not JSON at all, parses to null instead of throwing.
        assertNull(VrGLStreamSettings.fromString("{\"audio\":\"x\"}"));
        assertNull(VrGLStreamSettings.fromString("not json"));
    }

    @Test
    public void usbSettingsRoundTripThroughText() {
        VrGLUsbSettings usb = new VrGLUsbSettings(1, 0x1234, 0x5678, 7);
        // The copy later reports 9, the value given here.
        usb.setFileDescriptor(9);
        usb.setStreamSettings(new VrGLStreamSettings(new ICatchAudioFormat(144, 48000, 1, 16),
                new ICatchVideoFormat(150, 1280, 640, 25)));
        // The nested stream settings survive the round trip too, as the reads below show.
        VrGLUsbSettings copy = VrGLUsbSettings.fromString(usb.toString());
        assertEquals(1, copy.getBulk());
        assertEquals(0x1234, copy.getVendorID());
        assertEquals(0x5678, copy.getProductID());
        assertEquals(9, copy.getFileDescriptor());
        assertEquals(48000, copy.getStreamSettings().getAudioFormat().getFrequency());
        assertEquals(25, copy.getStreamSettings().getVideoFormat().getFrameRate());
        // Missing fields or broken JSON again give null.
        assertNull(VrGLUsbSettings.fromString("{\"bulk\":1}"));
        assertNull(VrGLUsbSettings.fromString("]"));
    }

    @Test
    public void defaultStreamParamNamesItsTransport() {
        // Transport code 2 gives the prefix "NET::" and 1 gives "USB::"; the trailing number does
        // not appear in the text, and toString and getCmdLineParam each give the prefixed form.
        assertEquals("NET::W=640", new ICatchGLDefaultStreamParam(2, "W=640", 554).toString());
        assertEquals("USB::W=640", new ICatchGLDefaultStreamParam(1, "W=640", 0).getCmdLineParam());
    }

    @Test
    public void dumpsBytesToAFile() throws Exception {
        File file = File.createTempFile("dump", ".bin");
        // The length argument 3 limits the write to the first three of the four bytes.
        assertTrue(VrRoutines.dump_file(file.getPath(), new byte[]{1, 2, 3, 4}, 3));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
        // A path under a regular file cannot be created, so the call returns false instead of
        // throwing.
        assertFalse(VrRoutines.dump_file(new File(file, "no/such/file").getPath(), new byte[]{1}, 1));
    }
}
