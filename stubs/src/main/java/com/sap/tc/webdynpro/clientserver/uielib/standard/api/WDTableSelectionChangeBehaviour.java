// Stand-in for WDTableSelectionChangeBehaviour of the web UI framework runtime: an enumeration of UI element property values, named as in the
// view metadata.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WDTableSelectionChangeBehaviour {
    private static final Map<String, WDTableSelectionChangeBehaviour> VALUES = new LinkedHashMap<String, WDTableSelectionChangeBehaviour>();

    public static final WDTableSelectionChangeBehaviour MANUAL = new WDTableSelectionChangeBehaviour("manual");

    private final String name;

    private WDTableSelectionChangeBehaviour(String name) {
        this.name = name;
        VALUES.put(name, this);
    }

    public static WDTableSelectionChangeBehaviour valueOf(String name) {
        WDTableSelectionChangeBehaviour v = VALUES.get(name);
        if (v == null) {
            throw new IllegalArgumentException("no WDTableSelectionChangeBehaviour " + name);
        }
        return v;
    }

    public String toString() {
        return name;
    }
}
