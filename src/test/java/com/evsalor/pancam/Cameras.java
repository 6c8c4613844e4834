/*
 * Test helpers that build sessions, stream parameters and surfaces the way an app would. open
 * creates and prepares a session with the shared colour and density, and asserts that preparation
 * succeeded. Every session and surface made here is added to one static list, so it stays
 * reachable for the whole test run.
 */
package com.evsalor.pancam;

import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.evsalor.pancam.customer.ICatchPancamSession;
import com.evsalor.pancam.customer.surface.ICatchSurfaceContext;
import com.evsalor.pancam.customer.type.ICatchGLColor;
import com.evsalor.pancam.customer.type.ICatchGLDisplayPPI;
import com.evsalor.reliant.customer.transport.ICatchINETTransport;
import com.evsalor.reliant.customer.transport.ICatchITransport;
import com.evsalor.reliant.customer.type.ICatchStreamParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens sessions and makes the arguments of the jobs, as an app would.
 */
final class Cameras {
    /**
     * Colour with alpha 255 and zero red, green and blue, in the (a, r, g, b) order of the
     * ICatchGLColor constructor.
     */
    static final ICatchGLColor COLOR = new ICatchGLColor(255, 0, 0, 0);
    /**
     * Display density of 320 on both axes.
     */
    static final ICatchGLDisplayPPI PPI = new ICatchGLDisplayPPI(320, 320);
    /** Held as an app holds its sessions and surfaces: a collected one deletes its native one. */
    private static final List<Object> HELD = new ArrayList<>();

    static ICatchPancamSession open(ICatchITransport transport) throws Exception {
        ICatchPancamSession session = ICatchPancamSession.createSession();
        // Asserting here makes a failed prepare stop the calling test at once, instead of failing
        // later inside a job.
        assertTrue(session.prepareSession(transport, COLOR, PPI));
        HELD.add(session);
        return session;
    }

    static ICatchPancamSession network() throws Exception {
        // Both transport arguments are the loopback address, so no outside device is needed.
        return open(new ICatchINETTransport("127.0.0.1", "127.0.0.1"));
    }

    static ICatchStreamParam param(String text) {
        // The session only needs the parameter's text, so this anonymous subclass makes toString
        // return it. For example param("W=64&H=32&FPS=30") passes exactly that string.
        return new ICatchStreamParam() {
            @Override
            public String toString() {
                return text;
            }
        };
    }

    static ICatchSurfaceContext surface() {
        // Backs a real Surface with a SurfaceTexture created with 0 as its argument, then holds it
        // alongside the sessions.
        ICatchSurfaceContext surface = new ICatchSurfaceContext(new Surface(new SurfaceTexture(0)));
        HELD.add(surface);
        return surface;
    }
}
