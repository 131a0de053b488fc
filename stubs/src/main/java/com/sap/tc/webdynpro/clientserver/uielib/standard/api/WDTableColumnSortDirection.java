// Stand-in for WDTableColumnSortDirection of the web UI framework runtime: an enumeration of UI element property values. Generated view
// code names a value as in the view metadata ("header2", "notSortable"), the API as a constant (HEADER2, NOT_SORTABLE);
// valueOf takes both.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.ArrayList;
import java.util.List;

public final class WDTableColumnSortDirection implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final List<WDTableColumnSortDirection> VALUES = new ArrayList<WDTableColumnSortDirection>();

    public static final WDTableColumnSortDirection DOWN = new WDTableColumnSortDirection("DOWN");
    public static final WDTableColumnSortDirection NONE = new WDTableColumnSortDirection("NONE");
    public static final WDTableColumnSortDirection NOT_SORTABLE = new WDTableColumnSortDirection("NOT_SORTABLE");
    public static final WDTableColumnSortDirection UP = new WDTableColumnSortDirection("UP");

    private final String name;
    private final int ordinal;

    private WDTableColumnSortDirection(String name) {
        this.name = name;
        this.ordinal = VALUES.size();
        VALUES.add(this);
    }

    public static WDTableColumnSortDirection[] values() {
        return VALUES.toArray(new WDTableColumnSortDirection[VALUES.size()]);
    }

    public static WDTableColumnSortDirection valueOf(String name) {
        String key = name.replace("_", "");
        for (WDTableColumnSortDirection v : VALUES) {
            if (v.name.replace("_", "").equalsIgnoreCase(key)) {
                return v;
            }
        }
        throw new IllegalArgumentException("no WDTableColumnSortDirection " + name);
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
