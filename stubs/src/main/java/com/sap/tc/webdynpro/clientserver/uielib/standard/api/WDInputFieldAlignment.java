// Stand-in for WDInputFieldAlignment of the web UI framework runtime: an enumeration of UI element property values. Generated view
// code names a value as in the view metadata ("header2", "notSortable"), the API as a constant (HEADER2, NOT_SORTABLE);
// valueOf takes both.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.ArrayList;
import java.util.List;

public final class WDInputFieldAlignment implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final List<WDInputFieldAlignment> VALUES = new ArrayList<WDInputFieldAlignment>();

    public static final WDInputFieldAlignment AUTO = new WDInputFieldAlignment("AUTO");
    public static final WDInputFieldAlignment BEGIN_OF_LINE = new WDInputFieldAlignment("BEGIN_OF_LINE");
    public static final WDInputFieldAlignment CENTER = new WDInputFieldAlignment("CENTER");
    public static final WDInputFieldAlignment END_OF_LINE = new WDInputFieldAlignment("END_OF_LINE");
    public static final WDInputFieldAlignment FORCED_LEFT = new WDInputFieldAlignment("FORCED_LEFT");
    public static final WDInputFieldAlignment FORCED_RIGHT = new WDInputFieldAlignment("FORCED_RIGHT");

    private final String name;
    private final int ordinal;

    private WDInputFieldAlignment(String name) {
        this.name = name;
        this.ordinal = VALUES.size();
        VALUES.add(this);
    }

    public static WDInputFieldAlignment[] values() {
        return VALUES.toArray(new WDInputFieldAlignment[VALUES.size()]);
    }

    public static WDInputFieldAlignment valueOf(String name) {
        String key = name.replace("_", "");
        for (WDInputFieldAlignment v : VALUES) {
            if (v.name.replace("_", "").equalsIgnoreCase(key)) {
                return v;
            }
        }
        throw new IllegalArgumentException("no WDInputFieldAlignment " + name);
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
