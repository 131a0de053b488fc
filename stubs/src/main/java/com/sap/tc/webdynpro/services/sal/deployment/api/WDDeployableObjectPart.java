// Stand-in for WDDeployableObjectPart of the web UI framework runtime: the part of a deployed unit (web module) a
// component belongs to.
package com.sap.tc.webdynpro.services.sal.deployment.api;

public class WDDeployableObjectPart {
    private final IWDWebModule webModule = new IWDWebModule() {
    };

    public WDDeployableObjectPart() {
    }

    public IWDWebModule getWebModule() {
        return webModule;
    }
}
