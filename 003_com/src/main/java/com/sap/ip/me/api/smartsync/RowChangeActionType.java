/*
 * A typesafe enumeration of five change actions for a single row. Comparison is by identity, since
 * equals is not overridden, and toString gives the name. SyncBoChangeActionType uses the same
 * names but is a separate type, so its constants never equal these.
 */
package com.sap.ip.me.api.smartsync;

/**
 * The change of a row that is sent to the server.
 */
public final class RowChangeActionType {

    private final String name;

    private RowChangeActionType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final RowChangeActionType NOOPER = new RowChangeActionType("NOOPER");

    public static final RowChangeActionType INSERT = new RowChangeActionType("INSERT");

    public static final RowChangeActionType MODIFY = new RowChangeActionType("MODIFY");

    public static final RowChangeActionType DELETE = new RowChangeActionType("DELETE");

    public static final RowChangeActionType REPLACE = new RowChangeActionType("REPLACE");

}
