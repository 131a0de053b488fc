// Stand-in for WDColumnLayoutColCount of the web UI framework runtime: an enumeration of UI element property values, named as in the
// view metadata.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WDColumnLayoutColCount {
    private static final Map<String, WDColumnLayoutColCount> VALUES = new LinkedHashMap<String, WDColumnLayoutColCount>();

    public static final WDColumnLayoutColCount INHERIT = new WDColumnLayoutColCount("inherit");
    public static final WDColumnLayoutColCount ONE = new WDColumnLayoutColCount("one");

    private final String name;

    private WDColumnLayoutColCount(String name) {
        this.name = name;
        VALUES.put(name, this);
    }

    public static WDColumnLayoutColCount valueOf(String name) {
        WDColumnLayoutColCount v = VALUES.get(name);
        if (v == null) {
            throw new IllegalArgumentException("no WDColumnLayoutColCount " + name);
        }
        return v;
    }

    public String toString() {
        return name;
    }
}
