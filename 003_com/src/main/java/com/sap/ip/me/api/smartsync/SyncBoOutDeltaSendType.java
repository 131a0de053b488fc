/*
 * A typesafe enumeration of three send modes for an outbound delta. The private constructor allows
 * no other instances, and there is no equals override, so modes are compared by identity; toString
 * gives the name.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Whether and how an outbound delta of a SyncBo is sent.
 */
public final class SyncBoOutDeltaSendType {

    private final String name;

    private SyncBoOutDeltaSendType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final SyncBoOutDeltaSendType DEFAULT = new SyncBoOutDeltaSendType("DEFAULT");

    public static final SyncBoOutDeltaSendType NO_SEND = new SyncBoOutDeltaSendType("NO_SEND");

    public static final SyncBoOutDeltaSendType SEND_DIRECT = new SyncBoOutDeltaSendType("SEND_DIRECT");

}
