// Stand-in for WDTableSelectionMode of the web UI framework runtime: an enumeration of UI element property values. Generated view
// code names a value as in the view metadata ("header2", "notSortable"), the API as a constant (HEADER2, NOT_SORTABLE);
// valueOf takes both.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.ArrayList;
import java.util.List;

public final class WDTableSelectionMode implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final List<WDTableSelectionMode> VALUES = new ArrayList<WDTableSelectionMode>();

    public static final WDTableSelectionMode MULTI = new WDTableSelectionMode("MULTI");
    public static final WDTableSelectionMode MULTI_NO_LEAD = new WDTableSelectionMode("MULTI_NO_LEAD");
    public static final WDTableSelectionMode NONE = new WDTableSelectionMode("NONE");
    public static final WDTableSelectionMode SINGLE = new WDTableSelectionMode("SINGLE");

    private final String name;
    private final int ordinal;

    private WDTableSelectionMode(String name) {
        this.name = name;
        this.ordinal = VALUES.size();
        VALUES.add(this);
    }

    public static WDTableSelectionMode[] values() {
        return VALUES.toArray(new WDTableSelectionMode[VALUES.size()]);
    }

    public static WDTableSelectionMode valueOf(String name) {
        String key = name.replace("_", "");
        for (WDTableSelectionMode v : VALUES) {
            if (v.name.replace("_", "").equalsIgnoreCase(key)) {
                return v;
            }
        }
        throw new IllegalArgumentException("no WDTableSelectionMode " + name);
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
