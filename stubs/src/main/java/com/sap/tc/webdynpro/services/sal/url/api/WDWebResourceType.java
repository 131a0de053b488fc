// Stand-in for WDWebResourceType of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.url.api;

public class WDWebResourceType {
    public static final com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType PDF = new WDWebResourceType();
    public static final com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType XLS = new WDWebResourceType();
    public static final com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType XML = new WDWebResourceType();
    public WDWebResourceType() {
    }
    /**
     * Always throws here; the runtime returns a resource type for the arguments.
     */
    public static com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType getWebResourceType(java.lang.String a0, java.lang.String a1) {
        throw new UnsupportedOperationException("getWebResourceType");
    }
}
