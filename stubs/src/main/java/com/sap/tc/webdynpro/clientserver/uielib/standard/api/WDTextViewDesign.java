// Stand-in for WDTextViewDesign of the web UI framework runtime: an enumeration of UI element property values. Generated view
// code names a value as in the view metadata ("header2", "notSortable"), the API as a constant (HEADER2, NOT_SORTABLE);
// valueOf takes both.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.ArrayList;
import java.util.List;

public final class WDTextViewDesign implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final List<WDTextViewDesign> VALUES = new ArrayList<WDTextViewDesign>();

    public static final WDTextViewDesign EMPHASIZED = new WDTextViewDesign("EMPHASIZED");
    public static final WDTextViewDesign HEADER1 = new WDTextViewDesign("HEADER1");
    public static final WDTextViewDesign HEADER2 = new WDTextViewDesign("HEADER2");
    public static final WDTextViewDesign HEADER3 = new WDTextViewDesign("HEADER3");
    public static final WDTextViewDesign HEADER4 = new WDTextViewDesign("HEADER4");
    public static final WDTextViewDesign LEGEND = new WDTextViewDesign("LEGEND");
    public static final WDTextViewDesign MONOSPACE = new WDTextViewDesign("MONOSPACE");
    public static final WDTextViewDesign REFERENCE = new WDTextViewDesign("REFERENCE");
    public static final WDTextViewDesign STANDARD = new WDTextViewDesign("STANDARD");

    private final String name;
    private final int ordinal;

    private WDTextViewDesign(String name) {
        this.name = name;
        this.ordinal = VALUES.size();
        VALUES.add(this);
    }

    public static WDTextViewDesign[] values() {
        return VALUES.toArray(new WDTextViewDesign[VALUES.size()]);
    }

    public static WDTextViewDesign valueOf(String name) {
        String key = name.replace("_", "");
        for (WDTextViewDesign v : VALUES) {
            if (v.name.replace("_", "").equalsIgnoreCase(key)) {
                return v;
            }
        }
        throw new IllegalArgumentException("no WDTextViewDesign " + name);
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
