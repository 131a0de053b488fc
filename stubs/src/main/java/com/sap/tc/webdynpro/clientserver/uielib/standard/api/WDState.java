// Stand-in for WDState of the web UI framework runtime: an enumeration of UI element property values. Generated view
// code names a value as in the view metadata ("header2", "notSortable"), the API as a constant (HEADER2, NOT_SORTABLE);
// valueOf takes both.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.ArrayList;
import java.util.List;

public final class WDState implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final List<WDState> VALUES = new ArrayList<WDState>();

    public static final WDState NORMAL = new WDState("NORMAL");
    public static final WDState REQUIRED = new WDState("REQUIRED");

    private final String name;
    private final int ordinal;

    private WDState(String name) {
        this.name = name;
        this.ordinal = VALUES.size();
        VALUES.add(this);
    }

    public static WDState[] values() {
        return VALUES.toArray(new WDState[VALUES.size()]);
    }

    public static WDState valueOf(String name) {
        String key = name.replace("_", "");
        for (WDState v : VALUES) {
            if (v.name.replace("_", "").equalsIgnoreCase(key)) {
                return v;
            }
        }
        throw new IllegalArgumentException("no WDState " + name);
    }

    public String name() {
        return name;
    }

    public int ordinal() {
        return ordinal;
    }

    public String toString() {
        return name;
    }

    private Object readResolve() {
        return valueOf(name);
    }
}
