package com.evsalor.pancam.customer;

import com.evsalor.pancam.customer.type.ICatchGLEvent;

/**
 * Implemented by the app to receive the events it registered for.
 */
public interface ICatchIPancamListener {
    public void eventNotify(ICatchGLEvent event);
}
