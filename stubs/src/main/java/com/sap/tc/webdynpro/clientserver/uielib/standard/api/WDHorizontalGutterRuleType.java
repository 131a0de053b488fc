// Stand-in for WDHorizontalGutterRuleType of the web UI framework runtime: an enumeration of UI element property values, named as in the
// view metadata.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WDHorizontalGutterRuleType {
    private static final Map<String, WDHorizontalGutterRuleType> VALUES = new LinkedHashMap<String, WDHorizontalGutterRuleType>();

    public static final WDHorizontalGutterRuleType NONE = new WDHorizontalGutterRuleType("none");

    private final String name;

    private WDHorizontalGutterRuleType(String name) {
        this.name = name;
        VALUES.put(name, this);
    }

    public static WDHorizontalGutterRuleType valueOf(String name) {
        WDHorizontalGutterRuleType v = VALUES.get(name);
        if (v == null) {
            throw new IllegalArgumentException("no WDHorizontalGutterRuleType " + name);
        }
        return v;
    }

    public String toString() {
        return name;
    }
}
