// Stand-in for WDCellHAlign of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public class WDCellHAlign {
    public WDCellHAlign() {
    }
    public static java.lang.Object valueOf(java.lang.String a0) {
        throw new UnsupportedOperationException("valueOf");
    }
}
