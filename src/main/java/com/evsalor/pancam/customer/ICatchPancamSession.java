/*
 * Wraps one native session id and the feature objects built on it. The constructor creates the
 * native session. prepareSession connects it through the given transport and, on success, builds
 * the info, control, image, preview and playback objects the getters return. It also registers the
 * id with SDKEventHandleAPI. destroySession releases those objects, destroys the native session
 * and unregisters the id, and finalize deletes the native session. Event listeners are static and
 * registered both with SDKEventHandleAPI and natively.
 */
package com.evsalor.pancam.customer;

import android.os.Build;

import com.evsalor.pancam.core.feature.ICatchPancamControl;
import com.evsalor.pancam.core.feature.ICatchPancamImage;
import com.evsalor.pancam.core.feature.ICatchPancamPreview;
import com.evsalor.pancam.core.feature.ICatchPancamVideoPlayback;
import com.evsalor.pancam.core.jni.JPancamSession;
import com.evsalor.pancam.core.util.VrLogger;
import com.evsalor.pancam.core.util.event.CoreEventListener;
import com.evsalor.pancam.core.util.event.SDKEventHandleAPI;
import com.evsalor.pancam.customer.type.ICatchGLColor;
import com.evsalor.pancam.customer.type.ICatchGLDisplayPPI;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.transport.ICatchINETTransport;
import com.evsalor.reliant.customer.transport.ICatchITransport;
import com.evsalor.reliant.customer.transport.ICatchUVCBulkTransport;
import com.evsalor.reliant.customer.transport.ICatchUVCIsoTransport;
import com.evsalor.reliant.customer.transport.ICatchUsbScsiTransport;

public final class ICatchPancamSession {
    /**
     * Assigned once in the constructor and passed to every native call and feature object of this
     * session.
     */
    private int sessionID = 0;
    private ICatchPancamInfo info = null;
    private ICatchIPancamControl control = null;
    private ICatchPancamImage image = null;
    private ICatchPancamPreview preview = null;
    private ICatchPancamVideoPlayback videoPlayback = null;

    private ICatchPancamSession() {
        sessionID = JPancamSession.createSession_Jni();
    }

    /**
     * Each call creates a new native session. The getters return null until prepareSession
     * succeeds.
     */
    public static ICatchPancamSession createSession() {
        return new ICatchPancamSession();
    }

    @Deprecated
    public int getSessionID() {
        return sessionID;
    }

    /**
     * The caller's listener is wrapped in a CoreEventListener and registered globally first. It is
     * then registered natively, keyed by the original listener's hashCode.
     */
    public static boolean addEventListener(int eventID, ICatchIPancamListener listener, boolean globalListener)
            throws IchListenerExistsException {

        VrLogger.logI("__event_impl__", "session addEventListener: " + listener);
        CoreEventListener eventlistener = new CoreEventListener(listener);
        VrLogger.logI("__event_impl__", "session addEventListener(core): " + eventlistener);
        SDKEventHandleAPI.getInstance().addGlobalEventListener(eventID, eventlistener);
        return JPancamSession.addEventListener_Jni(eventID, eventlistener, listener.hashCode(), globalListener);
    }

    public static boolean delEventListener(int eventID, ICatchIPancamListener listener, boolean globalListener)
            throws IchListenerNotExistsException {

        VrLogger.logI("__event_impl__", "session removeEventListener: " + listener);
        // Removal uses only listener.hashCode(), the same key addEventListener passed, so the
        // wrapper object is not needed. A null listener fails here before anything is removed.
        boolean ret = JPancamSession.removeEventListener_Jni(eventID, listener.hashCode(), globalListener);
        SDKEventHandleAPI.getInstance().removeGlobalEventListener(eventID, listener.hashCode());
        return ret;
    }


    @Override
    public void finalize() {
        try {
            super.finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Runs after super.finalize even if that throws, and whether or not destroySession was
        // already called.
        JPancamSession.deleteSession_Jni(sessionID);
    }

    /**
     * The device model and Android version are logged before any transport check. An unsupported
     * transport type throws before any field changes.
     */
    public boolean prepareSession(ICatchITransport transport, ICatchGLColor color, ICatchGLDisplayPPI displayPPI) throws IchTransportException {

        VrLogger.logI("SystemInfo", "Model: " + android.os.Build.MODEL);
        VrLogger.logI("SystemInfo","API level: "+Build.VERSION.SDK_INT);
        VrLogger.logI("SystemInfo","Android version: "+ Build.VERSION.RELEASE);
        boolean ret = false;

        if (transport instanceof ICatchINETTransport) {
            String ip = ((ICatchINETTransport) transport).getIpAddress();
            String localIp = ((ICatchINETTransport) transport).getLocalIpAddress();
            ret = JPancamSession.prepareSession_Jni(sessionID, ip, localIp, color, displayPPI);
            if (!ret) {
                return false;
            }
        } else if (transport instanceof ICatchUVCBulkTransport) {

            // Bulk and SCSI transports take the same path: true plus -1 for vendor, product and
            // file descriptor. Only the ISO transport supplies real USB values.
            ret = JPancamSession.prepareSession_Jni(sessionID, true, -1, -1, -1, color, displayPPI);
            if (!ret) {
                return false;
            }
        } else if (transport instanceof ICatchUVCIsoTransport) {
            ICatchUVCIsoTransport tran = (ICatchUVCIsoTransport) transport;
            // Passes false with the transport's vendor ID, product ID and file descriptor.
            ret = JPancamSession.prepareSession_Jni(sessionID, false, tran.getVendorID(),
                    tran.getProductID(), tran.getFileDescriptor(), color, displayPPI);
            if (!ret) {
                return false;
            }
        } else if (transport instanceof ICatchUsbScsiTransport) {

            ret = JPancamSession.prepareSession_Jni(sessionID, true, -1, -1, -1, color, displayPPI);
            if (!ret) {
                return false;
            }
        } else {
            throw new IchTransportException("Transport not supported [" + transport + "]");
        }


        // The feature objects are built only after native preparation succeeds. If it returns
        // false, the getters keep returning null, or whatever an earlier successful call left in
        // place; on success, what that call left is released before it is replaced.
        if (this.image != null) this.image.releaseResource();
        if (this.preview != null) this.preview.releaseResource();
        if (this.videoPlayback != null) this.videoPlayback.releaseResource();
        // Info and control are replaced without any release call; only the image, preview and
        // playback objects have resources released above.
        this.info = new ICatchPancamInfo(sessionID);
        this.control = new ICatchPancamControl(sessionID);
        this.image = new ICatchPancamImage(sessionID);
        this.preview = new ICatchPancamPreview(sessionID, transport);
        this.videoPlayback = new ICatchPancamVideoPlayback(sessionID, transport);

        // Called on every successful prepare with the same id; destroySession removes it.
        SDKEventHandleAPI.getInstance().addWatchedSession(sessionID);

        return true;
    }


    /**
     * Releases each feature object before the native session is destroyed, then drops the id from
     * event watching. The method returns true on every path that does not throw.
     */
    public boolean destroySession() throws IchInvalidSessionException {
        this.info = null;
        this.control = null;

        if (this.image != null) {
            this.image.releaseResource();
            this.image = null;
        }
        if (this.preview != null) {
            this.preview.releaseResource();
            this.preview = null;
        }
        if (this.videoPlayback != null) {
            this.videoPlayback.releaseResource();
            this.videoPlayback = null;
        }

        JPancamSession.destroySession_Jni(sessionID);
        SDKEventHandleAPI.getInstance().removeWatchedSession(sessionID);

        return true;
    }


    /**
     * Null before the first successful prepareSession and after destroySession.
     */
    public ICatchPancamInfo getInfo() {
        return info;
    }

    public ICatchIPancamControl getControl() {
        return control;
    }

    public ICatchIPancamImage getImage() {
        return image;
    }

    public ICatchIPancamPreview getPreview() {
        return preview;
    }

    public ICatchIPancamVideoPlayback getVideoPlayback() {
        return videoPlayback;
    }
}
