// Stand-in for WDPortalUtils of the web UI framework runtime: the stand-in host runs applications on their own, not in
// the portal.
package com.sap.tc.webdynpro.clientserver.portal;

public class WDPortalUtils {
    public WDPortalUtils() {
    }

    public static boolean isRunningInPortal() {
        return false;
    }
}
