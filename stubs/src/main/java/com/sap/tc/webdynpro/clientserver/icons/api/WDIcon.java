// Stand-in for WDIcon of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.icons.api;

public class WDIcon {
    public WDIcon() {
    }
    public java.lang.Object getResourceName() {
        throw new UnsupportedOperationException("getResourceName");
    }
    public static java.lang.Object[] values() {
        throw new UnsupportedOperationException("values");
    }
}
