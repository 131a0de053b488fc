// Stand-in for WDTableSelectionMode of the web UI framework runtime: an enumeration of UI element property values (PropertyEnumeration).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import com.sap.tc.webdynpro.progmodel.api.PropertyEnumeration;

public final class WDTableSelectionMode extends PropertyEnumeration {
    public static final WDTableSelectionMode MULTI = new WDTableSelectionMode("MULTI");
    public static final WDTableSelectionMode MULTI_NO_LEAD = new WDTableSelectionMode("MULTI_NO_LEAD");
    public static final WDTableSelectionMode NONE = new WDTableSelectionMode("NONE");
    public static final WDTableSelectionMode SINGLE = new WDTableSelectionMode("SINGLE");

    private WDTableSelectionMode(String name) {
        super(name);
    }

    public static WDTableSelectionMode valueOf(String name) {
        return valueOf(WDTableSelectionMode.class, name);
    }
}
