/*
 * Wraps a customer listener so that an event delivered as eleven flat arguments is packed into one
 * ICatchGLEvent and passed to it. The wrapped listener's hash code is exposed so registries can
 * key, and later remove, this wrapper by it.
 */
package com.evsalor.pancam.core.util.event;

import com.evsalor.pancam.customer.ICatchIPancamListener;
import com.evsalor.pancam.customer.type.ICatchGLEvent;

public class CoreEventListener {

    private ICatchIPancamListener originalListener;

    public CoreEventListener(ICatchIPancamListener p_listener) {
        this.originalListener = p_listener;
    }

    public int getOriginalHashCode() {
        // A wrapper built around a null listener throws NullPointerException here and in notify.
        return originalListener.hashCode();
    }

    public void notify(int event, int sessionID, long uiExtInfo1, long uiExtInfo2, long uiExtInfo3, double dExtInfo1, double dExtInfo2, double dExtInfo3, String strContent, String strPath, String strExtInfo) {

        // A fresh event object is built for every call, so none is shared between deliveries.
        ICatchGLEvent object = new ICatchGLEvent();
        object.setEventID(event);
        object.setSessionID(sessionID);
        object.setLongValue1(uiExtInfo1);
        object.setLongValue2(uiExtInfo2);
        object.setLongValue3(uiExtInfo3);
        object.setDoubleValue1(dExtInfo1);
        object.setDoubleValue2(dExtInfo2);
        object.setDoubleValue3(dExtInfo3);
        // The three strings map in order: content, path, then extra info to string values one to
        // three.
        object.setStringValue1(strContent);
        object.setStringValue2(strPath);
        object.setStringValue3(strExtInfo);

        this.originalListener.eventNotify(object);
    }

}
