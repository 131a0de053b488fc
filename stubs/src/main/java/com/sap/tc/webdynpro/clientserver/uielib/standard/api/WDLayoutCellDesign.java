// Stand-in for WDLayoutCellDesign of the web UI framework runtime: an enumeration of UI element property values, named as in the
// view metadata.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WDLayoutCellDesign {
    private static final Map<String, WDLayoutCellDesign> VALUES = new LinkedHashMap<String, WDLayoutCellDesign>();

    public static final WDLayoutCellDesign LR_PAD = new WDLayoutCellDesign("lrPad");

    private final String name;

    private WDLayoutCellDesign(String name) {
        this.name = name;
        VALUES.put(name, this);
    }

    public static WDLayoutCellDesign valueOf(String name) {
        WDLayoutCellDesign v = VALUES.get(name);
        if (v == null) {
            throw new IllegalArgumentException("no WDLayoutCellDesign " + name);
        }
        return v;
    }

    public String toString() {
        return name;
    }
}
