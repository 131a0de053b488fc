// Stand-in for WDTableColumnSortDirection of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public enum WDTableColumnSortDirection {
    DOWN, NONE, NOT_SORTABLE, UP;
}
