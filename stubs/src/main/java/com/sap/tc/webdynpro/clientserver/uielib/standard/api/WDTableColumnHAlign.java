// Stand-in for WDTableColumnHAlign of the web UI framework runtime: an enumeration of UI element property values. Generated view
// code names a value as in the view metadata ("header2", "notSortable"), the API as a constant (HEADER2, NOT_SORTABLE);
// valueOf takes both.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.ArrayList;
import java.util.List;

public final class WDTableColumnHAlign implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final List<WDTableColumnHAlign> VALUES = new ArrayList<WDTableColumnHAlign>();

    public static final WDTableColumnHAlign AUTO = new WDTableColumnHAlign("AUTO");
    public static final WDTableColumnHAlign BEGIN_OF_LINE = new WDTableColumnHAlign("BEGIN_OF_LINE");
    public static final WDTableColumnHAlign CENTER = new WDTableColumnHAlign("CENTER");
    public static final WDTableColumnHAlign END_OF_LINE = new WDTableColumnHAlign("END_OF_LINE");
    public static final WDTableColumnHAlign FORCED_LEFT = new WDTableColumnHAlign("FORCED_LEFT");
    public static final WDTableColumnHAlign FORCED_RIGHT = new WDTableColumnHAlign("FORCED_RIGHT");

    private final String name;
    private final int ordinal;

    private WDTableColumnHAlign(String name) {
        this.name = name;
        this.ordinal = VALUES.size();
        VALUES.add(this);
    }

    public static WDTableColumnHAlign[] values() {
        return VALUES.toArray(new WDTableColumnHAlign[VALUES.size()]);
    }

    public static WDTableColumnHAlign valueOf(String name) {
        String key = name.replace("_", "");
        for (WDTableColumnHAlign v : VALUES) {
            if (v.name.replace("_", "").equalsIgnoreCase(key)) {
                return v;
            }
        }
        throw new IllegalArgumentException("no WDTableColumnHAlign " + name);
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
