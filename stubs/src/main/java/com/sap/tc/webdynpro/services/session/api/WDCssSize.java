// Stand-in for WDCssSize of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.session.api;

public class WDCssSize {
    public static final java.lang.String UNDEFINED = "UNDEFINED";
    public WDCssSize() {
    }
    public WDCssSize(int a0, java.lang.Object a1) {
    }
}
