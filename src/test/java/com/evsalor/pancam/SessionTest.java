/*
 * Checks session setup over each transport kind, the SDK version, and surface contexts. It also
 * checks event listeners at three levels: global on the session class, per session through the
 * control, and directly in the event registry singleton. Listener tests raise events by starting
 * and stopping a preview; the stream-closed event is already recorded when stop returns. Global
 * listeners and the registry are shared by every test in the run, so each test removes what it
 * registered.
 */
package com.evsalor.pancam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evsalor.pancam.core.util.event.CoreEventListener;
import com.evsalor.pancam.core.util.event.SDKEventHandleAPI;
import com.evsalor.pancam.customer.ICatchIPancamControl;
import com.evsalor.pancam.customer.ICatchIPancamListener;
import com.evsalor.pancam.customer.ICatchPancamSession;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;
import com.evsalor.pancam.customer.surface.ICatchSurfaceContext;
import com.evsalor.pancam.customer.type.ICatchGLEvent;
import com.evsalor.pancam.customer.type.ICatchGLEventID;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.transport.ICatchINETTransport;
import com.evsalor.reliant.customer.transport.ICatchITransport;
import com.evsalor.reliant.customer.transport.ICatchUVCBulkTransport;
import com.evsalor.reliant.customer.transport.ICatchUVCIsoTransport;
import com.evsalor.reliant.customer.transport.ICatchUsbScsiTransport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * Every listener test here registers for this stream-closed event id.
     */
    private static final int CLOSED = ICatchGLEventID.ICH_GL_EVENT_STREAM_CLOSED;

    @Test
    public void opensAndClosesOverEachTransport() throws Exception {
        ICatchITransport[] transports = {new ICatchINETTransport("127.0.0.1", "127.0.0.1"),
                new ICatchUVCBulkTransport(), new ICatchUVCIsoTransport(0x1234, 0x5678, 9), new ICatchUsbScsiTransport()};
        for (ICatchITransport transport : transports) {
            ICatchPancamSession session = Cameras.open(transport);
            assertNotNull(session.getInfo());
            assertNotNull(session.getControl());
            assertNotNull(session.getImage());
            assertNotNull(session.getPreview());
            assertNotNull(session.getVideoPlayback());
            // After destroySession, the feature getters return null for preview and playback.
            assertTrue(session.destroySession());
            assertNull(session.getPreview());
            assertNull(session.getVideoPlayback());
        }
        // A network transport with empty addresses makes prepareSession return false, while a null
        // or unrecognised transport throws.
        assertFalse(ICatchPancamSession.createSession()
                .prepareSession(new ICatchINETTransport("", ""), Cameras.COLOR, Cameras.PPI));
        assertThrows(IchTransportException.class, () -> ICatchPancamSession.createSession()
                .prepareSession(null, Cameras.COLOR, Cameras.PPI));
        assertThrows(IchTransportException.class, () -> ICatchPancamSession.createSession()
                .prepareSession(new ICatchITransport() {}, Cameras.COLOR, Cameras.PPI));
    }

    @Test
    public void givesSdkVersion() throws Exception {
        assertEquals("1.0.0-native-stand-in", Cameras.network().getInfo().getSDKVersion());
    }

    @Test
    public void globalListenersHearEveryStreamClose() throws Exception {
        List<ICatchGLEvent> events = new ArrayList<>();
        // Two method references are two distinct listener objects, so both register; only
        // re-adding the same object throws.
        ICatchIPancamListener first = events::add;
        ICatchIPancamListener second = events::add;
        assertTrue(ICatchPancamSession.addEventListener(CLOSED, first, true));
        assertTrue(ICatchPancamSession.addEventListener(CLOSED, second, true));
        assertThrows(IchListenerExistsException.class, () -> ICatchPancamSession.addEventListener(CLOSED, first, true));

        ICatchPancamSession session = Cameras.network();
        session.getPreview().start(Cameras.param(""));
        assertTrue(session.getPreview().stop());
        // One stop reaches both global listeners, giving two events for the same session.
        assertEquals(2, events.size());
        assertEquals(CLOSED, events.get(0).getEventID());
        assertEquals(session.getSessionID(), events.get(1).getSessionID());
        // Stopping an already stopped preview throws and raises no event, so the count stays at
        // two.
        assertThrows(IchStreamNotRunningException.class, session.getPreview()::stop);
        assertEquals(2, events.size());

        // Both are removed so that streams in later tests do not append to this list.
        assertTrue(ICatchPancamSession.delEventListener(CLOSED, first, true));
        assertTrue(ICatchPancamSession.delEventListener(CLOSED, second, true));
        assertThrows(IchListenerNotExistsException.class, () -> ICatchPancamSession.delEventListener(CLOSED, first, true));
        session.getPreview().start(Cameras.param(""));
        session.getPreview().stop();
        assertEquals(2, events.size());
    }

    @Test
    public void sessionListenersHearOnlyTheirSession() throws Exception {
        ICatchPancamSession watched = Cameras.network();
        ICatchPancamSession other = Cameras.network();
        List<ICatchGLEvent> events = new ArrayList<>();
        ICatchIPancamListener listener = events::add;
        ICatchIPancamControl control = watched.getControl();
        // Registered on one session's control, the listener ignores the other session's stop and
        // hears exactly one event.
        control.addEventListener(CLOSED, listener);
        assertThrows(IchListenerExistsException.class, () -> control.addEventListener(CLOSED, listener));

        other.getPreview().start(Cameras.param(""));
        other.getPreview().stop();
        watched.getPreview().start(Cameras.param(""));
        watched.getPreview().stop();
        assertEquals(1, events.size());
        assertEquals(watched.getSessionID(), events.get(0).getSessionID());

        control.removeEventListener(CLOSED, listener);
        // A second removal of the same listener throws.
        assertThrows(IchListenerNotExistsException.class, () -> control.removeEventListener(CLOSED, listener));
        watched.getPreview().start(Cameras.param(""));
        watched.getPreview().stop();
        assertEquals(1, events.size());
    }

    @Test
    public void eventRegistryKeepsListenersPerWatchedSession() throws Exception {
        SDKEventHandleAPI api = SDKEventHandleAPI.getInstance();
        ICatchIPancamListener listener = event -> { };
        CoreEventListener core = new CoreEventListener(listener);
        // An id no session uses, so it starts out unwatched.
        int session = 1_000_000;
        // Before addWatchedSession, the registry refuses both adding and removing for this id.
        assertThrows(IchInvalidSessionException.class, () -> api.addStandardEventListener(session, CLOSED, core));
        assertThrows(IchInvalidSessionException.class, () -> api.removeStandardEventListener(session, CLOSED, listener.hashCode()));

        api.addWatchedSession(session);
        assertTrue(api.addStandardEventListener(session, CLOSED, core));
        assertThrows(IchListenerExistsException.class, () -> api.addStandardEventListener(session, CLOSED, core));
        // Registration is keyed by event id as well, so the same listener under CLOSED + 1 counts
        // as new.
        assertTrue(api.addStandardEventListener(session, CLOSED + 1, core));
        assertThrows(IchListenerNotExistsException.class, () -> api.removeStandardEventListener(session, CLOSED + 2, listener.hashCode()));
        // Removal is keyed by the hash code of the wrapped app listener, not by the
        // CoreEventListener.
        assertTrue(api.removeStandardEventListener(session, CLOSED, listener.hashCode()));
        assertThrows(IchListenerNotExistsException.class, () -> api.removeStandardEventListener(session, CLOSED, listener.hashCode()));

        // Unwatching drops the session's listeners: after watching it again, CLOSED + 1 can be
        // added without a duplicate error.
        api.removeWatchedSession(session);
        api.addWatchedSession(session);
        assertTrue(api.addStandardEventListener(session, CLOSED + 1, core));
        // Unwatched again because the registry is a singleton shared with other tests.
        api.removeWatchedSession(session);
    }

    @Test
    public void surfaceContextSetsItsViewPort() throws Exception {
        ICatchSurfaceContext first = Cameras.surface();
        ICatchSurfaceContext second = Cameras.surface();
        assertTrue(first.getSurfaceID() >= 0);
        assertTrue(second.getSurfaceID() != first.getSurfaceID());
        assertNotNull(first.getSurface());
        assertTrue(first.setViewPort(0, 0, 1280, 640));
        // A zero width is refused with false, not an exception.
        assertFalse(first.setViewPort(0, 0, 0, 640));
        // Without a surface, the id is -1 and setViewPort throws.
        ICatchSurfaceContext unknown = new ICatchSurfaceContext(null);
        assertEquals(-1, unknown.getSurfaceID());
        assertThrows(IchGLSurfaceNotSetException.class, () -> unknown.setViewPort(0, 0, 1280, 640));
    }
}
