// Stand-in for WDURLGenerator of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.url.api;

public class WDURLGenerator {
    public WDURLGenerator() {
    }
    public static java.lang.String getResourcePath(java.lang.Object a0) {
        throw new UnsupportedOperationException("getResourcePath");
    }
    public static java.lang.String getResourcePath(com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart a0, java.lang.String a1) {
        throw new UnsupportedOperationException("getResourcePath");
    }
    public static java.lang.String getSAPIconsResourcePath() {
        throw new UnsupportedOperationException("getSAPIconsResourcePath");
    }
    public static java.lang.String getWebResourceUrl(com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart a0, java.lang.String a1) {
        throw new UnsupportedOperationException("getWebResourceUrl");
    }
}
