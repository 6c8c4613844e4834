/*
 * Declares how listeners are added to and removed from a session for one event ID, with separate
 * exceptions for a duplicate listener, an absent listener and an invalid session.
 */
package com.evsalor.pancam.customer;

import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;

/**
 * Control of one session: its event listeners.
 */
public interface ICatchIPancamControl {
    public void addEventListener(int eventID, ICatchIPancamListener listener) throws IchListenerExistsException, IchInvalidSessionException;

    public void removeEventListener(int eventID, ICatchIPancamListener listener) throws IchListenerNotExistsException, IchInvalidSessionException;
}
