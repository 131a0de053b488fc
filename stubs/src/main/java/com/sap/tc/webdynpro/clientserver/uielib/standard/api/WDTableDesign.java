// Stand-in for WDTableDesign of the web UI framework runtime: an enumeration of UI element property values. Generated view
// code names a value as in the view metadata ("header2", "notSortable"), the API as a constant (HEADER2, NOT_SORTABLE);
// valueOf takes both.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.ArrayList;
import java.util.List;

public final class WDTableDesign implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final List<WDTableDesign> VALUES = new ArrayList<WDTableDesign>();

    public static final WDTableDesign ALTERNATING = new WDTableDesign("ALTERNATING");
    public static final WDTableDesign STANDARD = new WDTableDesign("STANDARD");
    public static final WDTableDesign TRANSPARENT = new WDTableDesign("TRANSPARENT");
    public static final WDTableDesign TRANSPARENT_WITH_GRID = new WDTableDesign("TRANSPARENT_WITH_GRID");

    private final String name;
    private final int ordinal;

    private WDTableDesign(String name) {
        this.name = name;
        this.ordinal = VALUES.size();
        VALUES.add(this);
    }

    public static WDTableDesign[] values() {
        return VALUES.toArray(new WDTableDesign[VALUES.size()]);
    }

    public static WDTableDesign valueOf(String name) {
        String key = name.replace("_", "");
        for (WDTableDesign v : VALUES) {
            if (v.name.replace("_", "").equalsIgnoreCase(key)) {
                return v;
            }
        }
        throw new IllegalArgumentException("no WDTableDesign " + name);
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
