// Stand-in for WDValueServices of the web UI framework runtime: only the members the project calls. An object value
// selector extension is the value help the runtime would render at the attributes it is added to; nothing is rendered
// here, so it is not kept.
package com.sap.tc.webdynpro.progmodel.api;

public class WDValueServices {
    public WDValueServices() {
    }
    public static void addOVSExtension(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) {
    }
    public static void addOVSExtension(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4) {
    }
}
