/*
 * Stand-in for the mobile connectivity SDK of a device vendor (com.intel.mobile),
 * which is not available. Only the members the client calls, written from its callers.
 */
package com.intel.mobile.base;

import java.util.Vector;

/**
 * An event of the SDK that observers can register for.
 */
public class EventSource {

    private final Vector observers = new Vector();

    public void AddObserver(Observer observer) throws IntelMobileException {
        observers.addElement(observer);
    }

    /**
     * Notifies the registered observers of the event.
     */
    public void Fire(Event event) {
        for (int i = 0; i < observers.size(); i++) {
            ((Observer) observers.elementAt(i)).Notify(event);
        }
    }
}
