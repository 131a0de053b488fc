// Stand-in for WDCellVAlign of the web UI framework runtime: an enumeration of UI element property values, named as in the
// view metadata.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WDCellVAlign {
    private static final Map<String, WDCellVAlign> VALUES = new LinkedHashMap<String, WDCellVAlign>();

    public static final WDCellVAlign MIDDLE = new WDCellVAlign("middle");
    public static final WDCellVAlign TOP = new WDCellVAlign("top");

    private final String name;

    private WDCellVAlign(String name) {
        this.name = name;
        VALUES.put(name, this);
    }

    public static WDCellVAlign valueOf(String name) {
        WDCellVAlign v = VALUES.get(name);
        if (v == null) {
            throw new IllegalArgumentException("no WDCellVAlign " + name);
        }
        return v;
    }

    public String toString() {
        return name;
    }
}
