/*
 * A typesafe enumeration of five processing states. The private constructor allows no other
 * instances, and there is no equals override, so states are compared by identity; toString gives
 * the constant's name.
 */
package com.sap.ip.me.api.smartsync;

/**
 * The processing status of a SyncBo in the synchronization.
 */
public final class ProcessingStatusType {

    private final String name;

    private ProcessingStatusType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final ProcessingStatusType IN_SYNC = new ProcessingStatusType("IN_SYNC");

    public static final ProcessingStatusType CHANGED = new ProcessingStatusType("CHANGED");

    public static final ProcessingStatusType SYNCED = new ProcessingStatusType("SYNCED");

    public static final ProcessingStatusType QUARANTINED = new ProcessingStatusType("QUARANTINED");

    public static final ProcessingStatusType DESTROYED = new ProcessingStatusType("DESTROYED");

}
