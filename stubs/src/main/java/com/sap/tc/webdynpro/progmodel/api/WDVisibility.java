// Stand-in for WDVisibility of the web UI framework runtime: an enumeration of UI element property values (PropertyEnumeration).
package com.sap.tc.webdynpro.progmodel.api;

public final class WDVisibility extends PropertyEnumeration {
    public static final WDVisibility BLANK = new WDVisibility("BLANK");
    public static final WDVisibility NONE = new WDVisibility("NONE");
    public static final WDVisibility VISIBLE = new WDVisibility("VISIBLE");

    private WDVisibility(String name) {
        super(name);
    }

    public static WDVisibility valueOf(String name) {
        return valueOf(WDVisibility.class, name);
    }
}
