/*
 * Stand-in for the mobile connectivity SDK of a device vendor (com.intel.mobile),
 * which is not available. Only the members the client calls, written from its callers.
 */
package com.intel.mobile.base;

public class EventBase implements Event {

    private final EventType type;

    public EventBase(EventType type) {
        this.type = type;
    }

    public EventType GetType() throws IntelMobileException {
        return type;
    }
}
