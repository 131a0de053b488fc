// Stand-in for WDVisibility of the web UI framework runtime: an enumeration of UI element property values. Generated view
// code names a value as in the view metadata ("header2", "notSortable"), the API as a constant (HEADER2, NOT_SORTABLE);
// valueOf takes both.
package com.sap.tc.webdynpro.progmodel.api;

import java.util.ArrayList;
import java.util.List;

public final class WDVisibility implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final List<WDVisibility> VALUES = new ArrayList<WDVisibility>();

    public static final WDVisibility BLANK = new WDVisibility("BLANK");
    public static final WDVisibility NONE = new WDVisibility("NONE");
    public static final WDVisibility VISIBLE = new WDVisibility("VISIBLE");

    private final String name;
    private final int ordinal;

    private WDVisibility(String name) {
        this.name = name;
        this.ordinal = VALUES.size();
        VALUES.add(this);
    }

    public static WDVisibility[] values() {
        return VALUES.toArray(new WDVisibility[VALUES.size()]);
    }

    public static WDVisibility valueOf(String name) {
        String key = name.replace("_", "");
        for (WDVisibility v : VALUES) {
            if (v.name.replace("_", "").equalsIgnoreCase(key)) {
                return v;
            }
        }
        throw new IllegalArgumentException("no WDVisibility " + name);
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
