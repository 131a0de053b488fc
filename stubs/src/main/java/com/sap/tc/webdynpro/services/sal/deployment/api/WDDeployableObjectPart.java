// Stand-in for WDDeployableObjectPart of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.services.sal.deployment.api;

public class WDDeployableObjectPart {
    public WDDeployableObjectPart() {
    }
    public com.sap.tc.webdynpro.services.sal.deployment.api.IWDWebModule getWebModule() {
        throw new UnsupportedOperationException("getWebModule");
    }
}
