// Stand-in for WDLayoutCellSeparator of the web UI framework runtime: an enumeration of UI element property values (PropertyEnumeration).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import com.sap.tc.webdynpro.progmodel.api.PropertyEnumeration;

public final class WDLayoutCellSeparator extends PropertyEnumeration {
    public static final WDLayoutCellSeparator LARGE = new WDLayoutCellSeparator("LARGE");
    public static final WDLayoutCellSeparator MEDIUM = new WDLayoutCellSeparator("MEDIUM");
    public static final WDLayoutCellSeparator X_LARGE_WITH_RULE = new WDLayoutCellSeparator("X_LARGE_WITH_RULE");

    private WDLayoutCellSeparator(String name) {
        super(name);
    }

    public static WDLayoutCellSeparator valueOf(String name) {
        return valueOf(WDLayoutCellSeparator.class, name);
    }
}
