/*
 * Stand-in for the mobile connectivity SDK of a device vendor (com.intel.mobile),
 * which is not available. Only the members the client calls, written from its callers.
 */
package com.intel.mobile.base;

public final class EventType {

    public static final EventType eConnected = new EventType("eConnected");

    public static final EventType eDisconnected = new EventType("eDisconnected");

    private final String name;

    private EventType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
