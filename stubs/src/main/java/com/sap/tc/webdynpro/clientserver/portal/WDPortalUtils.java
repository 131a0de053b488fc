// Stand-in for WDPortalUtils of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.portal;

public class WDPortalUtils {
    public WDPortalUtils() {
    }
    public static boolean isRunningInPortal() {
        throw new UnsupportedOperationException("isRunningInPortal");
    }
}
