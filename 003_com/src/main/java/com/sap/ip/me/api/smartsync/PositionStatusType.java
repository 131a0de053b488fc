/*
 * A typesafe enumeration of four row positions. There is no equals override, so constants are
 * compared by identity; they share names with StatusType constants but belong to a separate type
 * and never equal them.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Where the current version of a row stands: only on the client, on the server, or not yet linked.
 */
public final class PositionStatusType {

    private final String name;

    private PositionStatusType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final PositionStatusType INITIAL = new PositionStatusType("INITIAL");

    public static final PositionStatusType LOCAL = new PositionStatusType("LOCAL");

    public static final PositionStatusType GLOBAL = new PositionStatusType("GLOBAL");

    public static final PositionStatusType UNLINKED = new PositionStatusType("UNLINKED");

}
