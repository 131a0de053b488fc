// Stand-in for WDBusinessGraphicsType of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.graphics.api;

public enum WDBusinessGraphicsType {
    AREA, BARS, COLUMNS, DOUGHNUT, LINES, PIE, SPLIT_PIE, STACKED_AREA, STACKED_BARS, STACKED_COLUMNS, STACKED_LINES;
}
