package com.evsalor.pancam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evsalor.pancam.customer.ICatchIPancamListener;
import com.evsalor.pancam.customer.ICatchIPancamPreview;
import com.evsalor.pancam.customer.ICatchPancamSession;
import com.evsalor.pancam.customer.stream.ICatchIStreamProvider;
import com.evsalor.pancam.customer.type.ICatchGLColor;
import com.evsalor.pancam.customer.type.ICatchGLDisplayPPI;
import com.evsalor.pancam.customer.type.ICatchGLEvent;
import com.evsalor.reliant.customer.transport.ICatchINETTransport;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchStreamParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeStandInTest {
    @Test
    public void previewStreamsFramesAndStopReachesListener() throws Exception {
        ICatchPancamSession session = ICatchPancamSession.createSession();
        assertTrue(session.prepareSession(new ICatchINETTransport("127.0.0.1", "127.0.0.1"),
                new ICatchGLColor(255, 0, 0, 0), new ICatchGLDisplayPPI(320, 320)));
        List<ICatchGLEvent> events = new ArrayList<>();
        ICatchIPancamListener listener = events::add;
        ICatchPancamSession.addEventListener(0x42, listener, true);
        ICatchIPancamPreview preview = session.getPreview();
        ICatchStreamParam param = new ICatchStreamParam() {
            @Override
            public String toString() {
                return "W=640&H=320&FPS=25";
            }
        };
        assertTrue(preview.start(param));
        ICatchIStreamProvider provider = preview.disableRender();
        ICatchFrameBuffer frame = new ICatchFrameBuffer(640 * 320 * 2);
        assertTrue(provider.getNextVideoFrame(frame));
        assertEquals(307200, frame.getFrameSize());
        assertEquals(0, frame.getPresentationTime(), 1e-9);
        assertTrue(provider.getNextVideoFrame(frame));
        assertEquals(0.04, frame.getPresentationTime(), 1e-9);
        assertTrue(preview.stop());
        assertEquals(1, events.size());
        assertFalse(preview.stop());
        assertEquals(1, events.size());
        ICatchPancamSession.delEventListener(0x42, listener, true);
        session.destroySession();
    }
}
