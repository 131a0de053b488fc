// Stand-in for WDTableDesign of the web UI framework runtime: an enumeration of UI element property values (PropertyEnumeration).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import com.sap.tc.webdynpro.progmodel.api.PropertyEnumeration;

public final class WDTableDesign extends PropertyEnumeration {
    public static final WDTableDesign ALTERNATING = new WDTableDesign("ALTERNATING");
    public static final WDTableDesign STANDARD = new WDTableDesign("STANDARD");
    public static final WDTableDesign TRANSPARENT = new WDTableDesign("TRANSPARENT");
    public static final WDTableDesign TRANSPARENT_WITH_GRID = new WDTableDesign("TRANSPARENT_WITH_GRID");

    private WDTableDesign(String name) {
        super(name);
    }

    public static WDTableDesign valueOf(String name) {
        return valueOf(WDTableDesign.class, name);
    }
}
