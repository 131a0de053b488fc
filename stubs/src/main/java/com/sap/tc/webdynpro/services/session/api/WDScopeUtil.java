// Stand-in for WDScopeUtil of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.session.api;

public class WDScopeUtil {
    public WDScopeUtil() {
    }
    public static java.lang.String get(java.lang.Object a0, java.lang.String a1) {
        throw new UnsupportedOperationException("get");
    }
}
