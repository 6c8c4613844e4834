/*
 * Checks the two process-wide singletons: the configuration and the logger. Because both are
 * shared, every value set here stays set for any test that runs later. The log test therefore
 * restores its settings in a finally block, and the dump test writes under a fresh file name.
 */
package com.evsalor.pancam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evsalor.pancam.customer.ICatchPancamConfig;
import com.evsalor.pancam.customer.ICatchPancamLog;
import com.evsalor.pancam.customer.type.ICatchGLLogLevel;
import com.evsalor.pancam.customer.type.ICatchGLLogType;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ConfigLogTest {
    @Test
    public void configKeepsGlobalSettings() throws Exception {
        ICatchPancamConfig config = ICatchPancamConfig.getInstance();
        // The cache call returns a boolean. A refused call, like the -1 below, must leave the
        // stored time at 200.
        assertTrue(config.setPreviewCacheParam(200, 500));
        assertEquals(200, config.getPreviewCacheTime());
        assertFalse(config.setPreviewCacheParam(-1, 500));
        assertEquals(200, config.getPreviewCacheTime());
        assertTrue(config.setSoftwareDecoder(true));
        assertTrue(config.setOutputCodec(41, 150));
        assertTrue(config.enableRTPOverTCP());
        assertTrue(config.disableRTPOverTCP());
        config.setExtHeadCheck(true);
        assertTrue(config.getExtHeadCheck());
        config.setExtHeadCheck(false);
        assertFalse(config.getExtHeadCheck());

        // Puts the dump file in the temp directory under a nanoTime-based name, so the file does
        // not exist before enableDumpTransportStream creates it.
        File dump = new File(File.createTempFile("dump", ".ts").getParent(), "dump-" + System.nanoTime() + ".ts");
        assertTrue(config.enableDumpTransportStream(true, dump.getPath()));
        assertTrue(dump.exists());
        assertTrue(config.disableDumpTransportStream(true));
        // A path below a non-existent directory makes enabling return false rather than throw.
        assertFalse(config.enableDumpTransportStream(false, dump.getPath() + "/no/such/dir.ts"));
        // Passing a null decoder raises IchNotSupportedException for both video and audio, not an
        // argument error.
        assertThrows(IchNotSupportedException.class, () -> config.setVideoDecoder(null));
        assertThrows(IchNotSupportedException.class, () -> config.setAudioDecoder(null));
    }

    @Test
    public void logWritesLinesAtOrAboveTheLevel() throws Exception {
        ICatchPancamLog log = ICatchPancamLog.getInstance();
        File file = File.createTempFile("sdk", ".log");
        // File output must point at a path and be switched on, and system output switched off, for
        // the file to hold exactly the lines checked below.
        log.setFileLogPath(file.getPath());
        log.setFileLogOutput(true);
        log.setSystemLogOutput(false);
        log.setDebugMode(true);
        try {
            log.logI("job", "one");
            log.logW("job", "two");
            log.logE("job", "three");
            // Raising the develop type to error level drops warnings but keeps errors. Turning the
            // type off below then drops errors too.
            log.setLogLevel(ICatchGLLogType.ICH_GL_LOG_TYPE_DEVELOP, ICatchGLLogLevel.ICH_GL_LOG_LEVEL_ERROR);
            log.logW("job", "dropped by level");
            log.logE("job", "four");
            log.setLog(ICatchGLLogType.ICH_GL_LOG_TYPE_DEVELOP, false);
            log.logE("job", "dropped by type");
        } finally {
            // The logger is shared, so without this reset the error level and the disabled type
            // would silence logging in other tests.
            log.setLog(ICatchGLLogType.ICH_GL_LOG_TYPE_DEVELOP, true);
            log.setLogLevel(ICatchGLLogType.ICH_GL_LOG_TYPE_DEVELOP, ICatchGLLogLevel.ICH_GL_LOG_LEVEL_DEBUG);
            log.setFileLogOutput(false);
            log.setDebugMode(false);
        }
        // Each line is written as level letter, slash, tag, colon, space and message. Only four of
        // the six calls reach the file.
        assertEquals("I/job: one\nW/job: two\nE/job: three\nE/job: four\n",
                new String(Files.readAllBytes(file.toPath())));
    }
}
