// Stand-in for WDConfiguration of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.config.api;

public class WDConfiguration {
    public WDConfiguration() {
    }
    public static java.lang.Object getConfiguration(com.sap.tc.webdynpro.services.sal.deployment.api.IWDWebModule a0) {
        throw new UnsupportedOperationException("getConfiguration");
    }
}
