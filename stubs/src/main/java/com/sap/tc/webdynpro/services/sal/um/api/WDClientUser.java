// Stand-in for WDClientUser of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.um.api;

public class WDClientUser {
    public WDClientUser() {
    }
    public static java.lang.Object getCurrentUser() {
        throw new UnsupportedOperationException("getCurrentUser");
    }
}
