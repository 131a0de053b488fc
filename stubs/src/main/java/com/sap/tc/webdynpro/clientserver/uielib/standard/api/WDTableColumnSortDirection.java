// Stand-in for WDTableColumnSortDirection of the web UI framework runtime: an enumeration of UI element property values (PropertyEnumeration).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import com.sap.tc.webdynpro.progmodel.api.PropertyEnumeration;

public final class WDTableColumnSortDirection extends PropertyEnumeration {
    public static final WDTableColumnSortDirection DOWN = new WDTableColumnSortDirection("DOWN");
    public static final WDTableColumnSortDirection NONE = new WDTableColumnSortDirection("NONE");
    public static final WDTableColumnSortDirection NOT_SORTABLE = new WDTableColumnSortDirection("NOT_SORTABLE");
    public static final WDTableColumnSortDirection UP = new WDTableColumnSortDirection("UP");

    private WDTableColumnSortDirection(String name) {
        super(name);
    }

    public static WDTableColumnSortDirection valueOf(String name) {
        return valueOf(WDTableColumnSortDirection.class, name);
    }
}
