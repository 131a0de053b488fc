// Stand-in for WDInputFieldAlignment of the web UI framework runtime: an enumeration of UI element property values (PropertyEnumeration).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import com.sap.tc.webdynpro.progmodel.api.PropertyEnumeration;

public final class WDInputFieldAlignment extends PropertyEnumeration {
    public static final WDInputFieldAlignment AUTO = new WDInputFieldAlignment("AUTO");
    public static final WDInputFieldAlignment BEGIN_OF_LINE = new WDInputFieldAlignment("BEGIN_OF_LINE");
    public static final WDInputFieldAlignment CENTER = new WDInputFieldAlignment("CENTER");
    public static final WDInputFieldAlignment END_OF_LINE = new WDInputFieldAlignment("END_OF_LINE");
    public static final WDInputFieldAlignment FORCED_LEFT = new WDInputFieldAlignment("FORCED_LEFT");
    public static final WDInputFieldAlignment FORCED_RIGHT = new WDInputFieldAlignment("FORCED_RIGHT");

    private WDInputFieldAlignment(String name) {
        super(name);
    }

    public static WDInputFieldAlignment valueOf(String name) {
        return valueOf(WDInputFieldAlignment.class, name);
    }
}
