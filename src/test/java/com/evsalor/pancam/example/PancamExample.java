/*
 * Walks one network session from preparation to teardown, printing each numbered step. The steps
 * are a global stream-closed listener, a preview started from parameter text, and three raw frames
 * pulled with rendering off. Then the last frame is split into Y, U and V planes, an image is
 * snapped, and the preview is stopped. Frame and image buffers are sized from the reported video
 * format, so they follow whatever the parameter text asks for.
 */
package com.evsalor.pancam.example;

import com.evsalor.pancam.core.VrImageRAW;
import com.evsalor.pancam.customer.ICatchIPancamListener;
import com.evsalor.pancam.customer.ICatchIPancamPreview;
import com.evsalor.pancam.customer.ICatchPancamSession;
import com.evsalor.pancam.customer.stream.ICatchIStreamProvider;
import com.evsalor.pancam.customer.type.ICatchGLColor;
import com.evsalor.pancam.customer.type.ICatchGLDisplayPPI;
import com.evsalor.pancam.customer.type.ICatchGLEventID;
import com.evsalor.reliant.customer.transport.ICatchINETTransport;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchStreamParam;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;

/**
 * A short example of the library as an app uses it: a session over the network, a listener, the preview, its raw
 * frames and a snapped image. Robolectric is the Android host and the native stand-in is the camera; the default
 * test run leaves it out. Run it with {@code mvn -B -q test -Dtest=PancamExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class PancamExample {
    @Test
    public void run() throws Exception {
        ICatchPancamSession session = ICatchPancamSession.createSession();
        boolean prepared = session.prepareSession(new ICatchINETTransport("127.0.0.1", "127.0.0.1"),
                new ICatchGLColor(255, 0, 0, 0), new ICatchGLDisplayPPI(320, 320));
        System.out.println("1. session " + session.getSessionID() + " prepared over the network: " + prepared);

        ICatchIPancamListener listener = event -> System.out.println("7. event heard: " + event);
        // Registered globally, the listener prints during stop, so its line appears before the "7.
        // preview stopped" line, which prints only after stop returns.
        boolean added = ICatchPancamSession.addEventListener(ICatchGLEventID.ICH_GL_EVENT_STREAM_CLOSED, listener, true);
        System.out.println("2. global listener for 0x42 added: " + added);

        ICatchIPancamPreview preview = session.getPreview();
        // The parameter text is supplied by overriding toString.
        ICatchStreamParam param = new ICatchStreamParam() {
            @Override
            public String toString() {
                return "W=640&H=320&FPS=25";
            }
        };
        System.out.println("3. preview started with " + param + ": " + preview.start(param));

        // Turning rendering off returns the provider that hands out raw frames.
        ICatchIStreamProvider provider = preview.disableRender();
        ICatchVideoFormat format = provider.getVideoFormat();
        System.out.println("4. video format: " + format);
        // For the requested size this is 640 * 320 * 3 / 2 = 307200 bytes.
        ICatchFrameBuffer frame = new ICatchFrameBuffer(format.getWidth() * format.getHeight() * 3 / 2);
        for (int n = 1; n <= 3; n++) {
            // Each call overwrites the same buffer, so after the loop it holds the third frame.
            provider.getNextVideoFrame(frame);
            System.out.println("   frame " + n + ": " + frame.getFrameSize() + " bytes at " + frame.getPresentationTime() + " s");
        }

        VrImageRAW image = new VrImageRAW();
        image.init(format.getCodec(), format.getWidth(), format.getHeight());
        // Only the filled frameSize bytes are wrapped, not the whole buffer.
        image.putData(ByteBuffer.wrap(frame.getBuffer(), 0, frame.getFrameSize()));
        System.out.println("5. planes of the last frame: Y " + image.getData(VrImageRAW.VR_RAW_IMAGE_KEY_YUV_Y).length
                + " bytes, U " + image.getData(VrImageRAW.VR_RAW_IMAGE_KEY_YUV_U).length
                + " bytes, V " + image.getData(VrImageRAW.VR_RAW_IMAGE_KEY_YUV_V).length + " bytes");

        // Same capacity as the frame buffer; the snap reports how much of it was filled.
        ICatchFrameBuffer snapped = new ICatchFrameBuffer(frame.getBuffer().length);
        boolean snap = preview.getStreamControl().snapImage(snapped, 100);
        System.out.println("6. image snapped: " + snap + ", " + snapped.getFrameSize() + " bytes");

        System.out.println("7. preview stopped: " + preview.stop());
        // Removed before teardown because the registration is made on the session class, not on
        // this session.
        ICatchPancamSession.delEventListener(ICatchGLEventID.ICH_GL_EVENT_STREAM_CLOSED, listener, true);
        System.out.println("8. session destroyed: " + session.destroySession());
    }
}
