/*
 * A type-safe enumeration of three fixed options. The private constructor allows no other
 * instances, so options can be compared by identity, and toString gives their name.
 */
package com.sap.ip.me.core;

/**
 * When the synchronization password is asked for.
 */
public final class SyncPasswordHandlingOption {

    private final String name;

    private SyncPasswordHandlingOption(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final SyncPasswordHandlingOption LOCAL = new SyncPasswordHandlingOption("LOCAL");

    public static final SyncPasswordHandlingOption ONCE = new SyncPasswordHandlingOption("ONCE");

    public static final SyncPasswordHandlingOption AT_SYNC = new SyncPasswordHandlingOption("AT_SYNC");

}
