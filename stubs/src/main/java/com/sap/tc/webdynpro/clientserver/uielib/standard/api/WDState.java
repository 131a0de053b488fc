// Stand-in for WDState of the web UI framework runtime: an enumeration of UI element property values (PropertyEnumeration).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import com.sap.tc.webdynpro.progmodel.api.PropertyEnumeration;

public final class WDState extends PropertyEnumeration {
    public static final WDState NORMAL = new WDState("NORMAL");
    public static final WDState REQUIRED = new WDState("REQUIRED");

    private WDState(String name) {
        super(name);
    }

    public static WDState valueOf(String name) {
        return valueOf(WDState.class, name);
    }
}
