// Stand-in for WDCellHAlign of the web UI framework runtime: an enumeration of UI element property values, named as in the
// view metadata.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WDCellHAlign {
    private static final Map<String, WDCellHAlign> VALUES = new LinkedHashMap<String, WDCellHAlign>();

    public static final WDCellHAlign CENTER = new WDCellHAlign("center");
    public static final WDCellHAlign LEFT = new WDCellHAlign("left");
    public static final WDCellHAlign RIGHT = new WDCellHAlign("right");

    private final String name;

    private WDCellHAlign(String name) {
        this.name = name;
        VALUES.put(name, this);
    }

    public static WDCellHAlign valueOf(String name) {
        WDCellHAlign v = VALUES.get(name);
        if (v == null) {
            throw new IllegalArgumentException("no WDCellHAlign " + name);
        }
        return v;
    }

    public String toString() {
        return name;
    }
}
