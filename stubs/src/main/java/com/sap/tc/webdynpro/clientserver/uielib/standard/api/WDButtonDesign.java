// Stand-in for WDButtonDesign of the web UI framework runtime: an enumeration of UI element property values. Generated view
// code names a value as in the view metadata ("header2", "notSortable"), the API as a constant (HEADER2, NOT_SORTABLE);
// valueOf takes both.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.ArrayList;
import java.util.List;

public final class WDButtonDesign implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final List<WDButtonDesign> VALUES = new ArrayList<WDButtonDesign>();

    public static final WDButtonDesign EMPHASIZED = new WDButtonDesign("EMPHASIZED");

    private final String name;
    private final int ordinal;

    private WDButtonDesign(String name) {
        this.name = name;
        this.ordinal = VALUES.size();
        VALUES.add(this);
    }

    public static WDButtonDesign[] values() {
        return VALUES.toArray(new WDButtonDesign[VALUES.size()]);
    }

    public static WDButtonDesign valueOf(String name) {
        String key = name.replace("_", "");
        for (WDButtonDesign v : VALUES) {
            if (v.name.replace("_", "").equalsIgnoreCase(key)) {
                return v;
            }
        }
        throw new IllegalArgumentException("no WDButtonDesign " + name);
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
