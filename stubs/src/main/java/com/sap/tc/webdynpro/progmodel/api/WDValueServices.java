// Stand-in for WDValueServices of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public class WDValueServices {
    public WDValueServices() {
    }
    public static void addOVSExtension(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) {
        throw new UnsupportedOperationException("addOVSExtension");
    }
    public static void addOVSExtension(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4) {
        throw new UnsupportedOperationException("addOVSExtension");
    }
}
