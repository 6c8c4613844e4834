/*
 * Keeps one process-wide registry of listener wrappers in two tiers: global listeners, mapped by
 * event ID and then by the wrapped listener's hash code, and per-session listeners, held in one
 * SessionEventHandle per watched session ID that uses the same two-level map. A session must be
 * added with addWatchedSession before standard listeners can be added to or removed from it, or
 * IchInvalidSessionException is thrown. Adding a hash code already present for an event throws
 * IchListenerExistsException, and removing an absent one throws IchListenerNotExistsException.
 */
package com.evsalor.pancam.core.util.event;

import android.util.SparseArray;

import com.evsalor.pancam.core.util.VrLogger;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;

public class SDKEventHandleAPI {
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static SDKEventHandleAPI instance = new SDKEventHandleAPI();

    public static SDKEventHandleAPI getInstance() {
        return instance;
    }

    private SDKEventHandleAPI() {
    }

    @Override
    public void finalize() {
        try {
            super.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Standard listeners, listeners for specific session.
     */
    private SparseArray<SessionEventHandle> stnd_Listeners = new SparseArray<>();
    /**
     * Global listeners, not related to any session.
     */
    private SparseArray<SparseArray<CoreEventListener>> global_Listeners = new SparseArray<>();


    /**
     * Two distinct listeners with equal hash codes count as the same entry, so the second add for
     * that event throws.
     */
    public void addGlobalEventListener(int eventID, CoreEventListener coreListener) throws IchListenerExistsException {
        __add_event_listener(eventID, coreListener, global_Listeners);

    }

    /**
     * Removal goes by the hash code returned from getOriginalHashCode, not by the wrapper object.
     */
    public void removeGlobalEventListener(int eventID, int listenerHashCode) throws IchListenerNotExistsException {
        __remove_event_listener(eventID, listenerHashCode, global_Listeners);
    }

    /**
     * Register a session.
     */
    public boolean addWatchedSession(int sessionID) {
        // Replaces any handle already stored for this session ID, discarding listeners registered
        // under it.
        SessionEventHandle handle = new SessionEventHandle();
        stnd_Listeners.put(sessionID, handle);
        return true;
    }

    public boolean removeWatchedSession(int sessionID) {
        // Discards every standard listener of the session; an unknown ID changes nothing, and true
        // is returned either way.
        stnd_Listeners.remove(sessionID);
        return true;
    }

    public boolean addStandardEventListener(int sessionID, int eventID, CoreEventListener listener) throws IchInvalidSessionException, IchListenerExistsException {
        SessionEventHandle handle = stnd_Listeners.get(sessionID);
        if (handle == null) {
            throw new IchInvalidSessionException();
        }

        // A duplicate throws before the log line, so only successful adds are logged.
        handle.addListener(eventID, listener);
        VrLogger.logI("__session_event_api__", "__event_impl__, add standard listener, eventID: " + eventID + " , session: " + sessionID + " , listener" + listener);
        return true;
    }

    public boolean removeStandardEventListener(int sessionID, int eventID, int listenerHashCode) throws IchInvalidSessionException, IchListenerNotExistsException {
        SessionEventHandle handle = stnd_Listeners.get(sessionID);
        if (handle == null) {
            throw new IchInvalidSessionException();
        }

        handle.removeListener(eventID, listenerHashCode);
        VrLogger.logI("__session_event_api__", "__event_impl__, remove standard listener, eventID: " + eventID + " , session: " + sessionID + " , hashCode" + listenerHashCode);
        return true;
    }


    ////////////////////////////////////////////////////////////////////////
    //
    // Private utility API, used for managing Core event listeners.
    //
    ////////////////////////////////////////////////////////////////////////
    private SparseArray<CoreEventListener> __get_core_listeners_map(int eventID, SparseArray<SparseArray<CoreEventListener>> map_listeners) {
        // The inner map is created on demand, so even a remove for an unseen event leaves an empty
        // map behind.
        SparseArray<CoreEventListener> map = map_listeners.get(eventID);
        if (map == null) {
            map = new SparseArray<>();
            map_listeners.put(eventID, map);
        }
        return map;
    }

    private void __add_event_listener(int eventID, CoreEventListener listener, SparseArray<SparseArray<CoreEventListener>> map_listeners) throws IchListenerExistsException {
        SparseArray<CoreEventListener> map_hash = __get_core_listeners_map(eventID, map_listeners);
        // For example, if hash 42 is already stored under event 7, adding another wrapper with
        // hash 42 for event 7 throws and the map is left unchanged.
        CoreEventListener core_listener = map_hash.get(listener.getOriginalHashCode());
        if (core_listener != null) {
            throw new IchListenerExistsException();
        }

        map_hash.put(listener.getOriginalHashCode(), listener);
        VrLogger.logI("__session_event__", "__event_impl__, __add_event_listener: [ " + eventID + ":" + listener.getOriginalHashCode() + ":" + map_listeners + "]");
    }

    private void __remove_event_listener(int eventID, int hashCode, SparseArray<SparseArray<CoreEventListener>> map_listeners) throws IchListenerNotExistsException {
        SparseArray<CoreEventListener> map_hash = __get_core_listeners_map(eventID, map_listeners);
        CoreEventListener core_listener = map_hash.get(hashCode);
        if (core_listener == null) {
            throw new IchListenerNotExistsException();
        }
        // The inner map stays in place even after its last listener is removed.
        map_hash.remove(hashCode);
        VrLogger.logI("__session_event__", "__event_impl__, __remove_event_listener: [ " + eventID + ":" + hashCode + ":" + map_listeners + "]");
    }


    /**
     * An inner class, so it can reach the outer instance's private helpers while keeping its own
     * separate map.
     */
    class SessionEventHandle {
        /**
         * The listeners registered within each session.
         * Key: Event ID,  Value: Listeners.
         */
        private SparseArray<SparseArray<CoreEventListener>> listeners = new SparseArray<>();

        void addListener(int eventID, CoreEventListener listener) throws IchListenerExistsException {
            __add_event_listener(eventID, listener, listeners);
        }

        void removeListener(int eventID, int hashCode) throws IchListenerNotExistsException {
            __remove_event_listener(eventID, hashCode, listeners);
        }

    };
}
