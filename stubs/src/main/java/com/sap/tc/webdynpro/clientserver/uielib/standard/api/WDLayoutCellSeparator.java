// Stand-in for WDLayoutCellSeparator of the web UI framework runtime: an enumeration of UI element property values. Generated view
// code names a value as in the view metadata ("header2", "notSortable"), the API as a constant (HEADER2, NOT_SORTABLE);
// valueOf takes both.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.ArrayList;
import java.util.List;

public final class WDLayoutCellSeparator implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final List<WDLayoutCellSeparator> VALUES = new ArrayList<WDLayoutCellSeparator>();

    public static final WDLayoutCellSeparator LARGE = new WDLayoutCellSeparator("LARGE");
    public static final WDLayoutCellSeparator MEDIUM = new WDLayoutCellSeparator("MEDIUM");
    public static final WDLayoutCellSeparator X_LARGE_WITH_RULE = new WDLayoutCellSeparator("X_LARGE_WITH_RULE");

    private final String name;
    private final int ordinal;

    private WDLayoutCellSeparator(String name) {
        this.name = name;
        this.ordinal = VALUES.size();
        VALUES.add(this);
    }

    public static WDLayoutCellSeparator[] values() {
        return VALUES.toArray(new WDLayoutCellSeparator[VALUES.size()]);
    }

    public static WDLayoutCellSeparator valueOf(String name) {
        String key = name.replace("_", "");
        for (WDLayoutCellSeparator v : VALUES) {
            if (v.name.replace("_", "").equalsIgnoreCase(key)) {
                return v;
            }
        }
        throw new IllegalArgumentException("no WDLayoutCellSeparator " + name);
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
