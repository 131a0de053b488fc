// Stand-in for WDLabelDesign of the web UI framework runtime: an enumeration of UI element property values, named as in the
// view metadata.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WDLabelDesign {
    private static final Map<String, WDLabelDesign> VALUES = new LinkedHashMap<String, WDLabelDesign>();

    public static final WDLabelDesign EMPHASIZED = new WDLabelDesign("emphasized");

    private final String name;

    private WDLabelDesign(String name) {
        this.name = name;
        VALUES.put(name, this);
    }

    public static WDLabelDesign valueOf(String name) {
        WDLabelDesign v = VALUES.get(name);
        if (v == null) {
            throw new IllegalArgumentException("no WDLabelDesign " + name);
        }
        return v;
    }

    public String toString() {
        return name;
    }
}
