// Stand-in for WDShuttleBehavior of the web UI framework runtime: an enumeration of UI element property values, named as in the
// view metadata.
package com.sap.tc.webdynpro.clientserver.uielib.pattern.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WDShuttleBehavior {
    private static final Map<String, WDShuttleBehavior> VALUES = new LinkedHashMap<String, WDShuttleBehavior>();

    public static final WDShuttleBehavior MOVE = new WDShuttleBehavior("move");

    private final String name;

    private WDShuttleBehavior(String name) {
        this.name = name;
        VALUES.put(name, this);
    }

    public static WDShuttleBehavior valueOf(String name) {
        WDShuttleBehavior v = VALUES.get(name);
        if (v == null) {
            throw new IllegalArgumentException("no WDShuttleBehavior " + name);
        }
        return v;
    }

    public String toString() {
        return name;
    }
}
