// Stand-in for WDTableColumnHAlign of the web UI framework runtime: an enumeration of UI element property values (PropertyEnumeration).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import com.sap.tc.webdynpro.progmodel.api.PropertyEnumeration;

public final class WDTableColumnHAlign extends PropertyEnumeration {
    public static final WDTableColumnHAlign AUTO = new WDTableColumnHAlign("AUTO");
    public static final WDTableColumnHAlign BEGIN_OF_LINE = new WDTableColumnHAlign("BEGIN_OF_LINE");
    public static final WDTableColumnHAlign CENTER = new WDTableColumnHAlign("CENTER");
    public static final WDTableColumnHAlign END_OF_LINE = new WDTableColumnHAlign("END_OF_LINE");
    public static final WDTableColumnHAlign FORCED_LEFT = new WDTableColumnHAlign("FORCED_LEFT");
    public static final WDTableColumnHAlign FORCED_RIGHT = new WDTableColumnHAlign("FORCED_RIGHT");

    private WDTableColumnHAlign(String name) {
        super(name);
    }

    public static WDTableColumnHAlign valueOf(String name) {
        return valueOf(WDTableColumnHAlign.class, name);
    }
}
