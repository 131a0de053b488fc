// Stand-in for WDPortalUtils of the web UI framework runtime: the stand-in host runs applications on their own, not in
// the portal, unless -Dwd.portal=true has it run them as the portal would (personalization through the runtime).
package com.sap.tc.webdynpro.clientserver.portal;

public class WDPortalUtils {
    public WDPortalUtils() {
    }

    public static boolean isRunningInPortal() {
        return Boolean.getBoolean("wd.portal");
    }
}
