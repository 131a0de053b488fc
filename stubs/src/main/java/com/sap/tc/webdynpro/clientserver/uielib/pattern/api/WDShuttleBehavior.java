// Stand-in for WDShuttleBehavior of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.pattern.api;

public class WDShuttleBehavior {
    public WDShuttleBehavior() {
    }
    public static java.lang.Object valueOf(java.lang.String a0) {
        throw new UnsupportedOperationException("valueOf");
    }
}
