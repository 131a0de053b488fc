/*
 * A typesafe enumeration of five change actions for a whole SyncBo. Comparison is by identity,
 * since equals is not overridden, and toString gives the name. RowChangeActionType uses the same
 * names but is a separate type, so its constants never equal these.
 */
package com.sap.ip.me.api.smartsync;

/**
 * The change of a SyncBo that is sent to the server.
 */
public final class SyncBoChangeActionType {

    private final String name;

    private SyncBoChangeActionType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final SyncBoChangeActionType NOOPER = new SyncBoChangeActionType("NOOPER");

    public static final SyncBoChangeActionType INSERT = new SyncBoChangeActionType("INSERT");

    public static final SyncBoChangeActionType MODIFY = new SyncBoChangeActionType("MODIFY");

    public static final SyncBoChangeActionType DELETE = new SyncBoChangeActionType("DELETE");

    public static final SyncBoChangeActionType REPLACE = new SyncBoChangeActionType("REPLACE");

}
