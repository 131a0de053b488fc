// Stand-in for WDButtonDesign of the web UI framework runtime: an enumeration of UI element property values (PropertyEnumeration).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import com.sap.tc.webdynpro.progmodel.api.PropertyEnumeration;

public final class WDButtonDesign extends PropertyEnumeration {
    public static final WDButtonDesign EMPHASIZED = new WDButtonDesign("EMPHASIZED");

    private WDButtonDesign(String name) {
        super(name);
    }

    public static WDButtonDesign valueOf(String name) {
        return valueOf(WDButtonDesign.class, name);
    }
}
