/*
 * A typesafe enumeration of five synchronization states of a row. The private constructor allows
 * no other instances, and equals is not overridden, so states are compared by identity; toString
 * gives the constant's name.
 */
package com.sap.ip.me.api.smartsync;

/**
 * The synchronization status of a row.
 */
public final class StatusType {

    private final String name;

    private StatusType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final StatusType INITIAL = new StatusType("INITIAL");

    public static final StatusType LOCAL = new StatusType("LOCAL");

    public static final StatusType GLOBAL = new StatusType("GLOBAL");

    public static final StatusType IN_SYNC = new StatusType("IN_SYNC");

    public static final StatusType UNLINKED = new StatusType("UNLINKED");

}
