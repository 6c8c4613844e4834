/*
 * Connects a client's listeners for one session's events to two registries: a Java-side table in
 * SDKEventHandleAPI, which holds a CoreEventListener wrapper, and the native layer through
 * JPancamControl. Both registrations use the session ID, the event ID and the client listener's
 * hashCode(). Removal therefore needs a listener with the same hashCode() as the one that was
 * added, since the wrapper is never looked up directly.
 */
package com.evsalor.pancam.core.feature;

import com.evsalor.pancam.core.jni.JPancamControl;
import com.evsalor.pancam.core.util.VrLogger;
import com.evsalor.pancam.core.util.event.CoreEventListener;
import com.evsalor.pancam.core.util.event.SDKEventHandleAPI;
import com.evsalor.pancam.customer.ICatchIPancamControl;
import com.evsalor.pancam.customer.ICatchIPancamListener;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;

/**
 * 设备控制
 */
public class ICatchPancamControl implements ICatchIPancamControl {
	private int sessionID;

	public ICatchPancamControl(int sessionID) {
		this.sessionID = sessionID;
	}

	@Override
	public void addEventListener(int eventID, ICatchIPancamListener listener) throws IchListenerExistsException, IchInvalidSessionException {
		VrLogger.logI("__event_impl__", "control addEventListener: " + listener);
		CoreEventListener coreEventListener = new CoreEventListener(listener);
		VrLogger.logI("__event_impl__", "control addEventListener(core): " + coreEventListener);

		// The Java table is filled before the native call, so if addStandardEventListener throws,
		// nothing is registered on the native side.
		SDKEventHandleAPI.getInstance().addStandardEventListener(this.sessionID, eventID, coreEventListener);
		// add for the specific session
		JPancamControl.addEventListener_Jni(sessionID, eventID, coreEventListener, listener.hashCode());
	}

	/**
	 * Removal undoes the two registrations in reverse order, native side first, and both steps go
	 * by listener.hashCode() rather than by the wrapper.
	 */
	@Override
	public void removeEventListener(int eventID, ICatchIPancamListener listener) throws IchListenerNotExistsException, IchInvalidSessionException {
		VrLogger.logI("__event_impl__", "control removeEventListener: " + listener);
		// remove for the specific session
		JPancamControl.removeEventListener_Jni(sessionID, eventID, listener.hashCode());
		// remove the event listener
		SDKEventHandleAPI.getInstance().removeStandardEventListener(this.sessionID, eventID, listener.hashCode());
	}
}
