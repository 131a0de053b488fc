// Stand-in for WDGroupDesign of the web UI framework runtime: an enumeration of UI element property values, named as in the
// view metadata.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WDGroupDesign {
    private static final Map<String, WDGroupDesign> VALUES = new LinkedHashMap<String, WDGroupDesign>();

    public static final WDGroupDesign SAPCOLOR = new WDGroupDesign("sapcolor");
    public static final WDGroupDesign SECONDARYBOX = new WDGroupDesign("secondarybox");
    public static final WDGroupDesign SECONDARYBOXCOLOR = new WDGroupDesign("secondaryboxcolor");

    private final String name;

    private WDGroupDesign(String name) {
        this.name = name;
        VALUES.put(name, this);
    }

    public static WDGroupDesign valueOf(String name) {
        WDGroupDesign v = VALUES.get(name);
        if (v == null) {
            throw new IllegalArgumentException("no WDGroupDesign " + name);
        }
        return v;
    }

    public String toString() {
        return name;
    }
}
