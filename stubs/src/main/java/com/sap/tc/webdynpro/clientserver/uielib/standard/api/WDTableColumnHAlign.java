// Stand-in for WDTableColumnHAlign of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public enum WDTableColumnHAlign {
    AUTO, BEGIN_OF_LINE, CENTER, END_OF_LINE, FORCED_LEFT, FORCED_RIGHT;
}
