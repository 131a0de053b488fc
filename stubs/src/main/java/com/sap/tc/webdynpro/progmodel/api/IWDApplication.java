// Stand-in for IWDApplication of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDApplication {
    /**
     * These defaults throw UnsupportedOperationException; the runtime's application answers them.
     */
    default com.sap.tc.webdynpro.progmodel.repository.IWDApplicationInfo getApplicationInfo() {
        throw new UnsupportedOperationException("getApplicationInfo");
    }
    default com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart getDeployableObjectPart() {
        throw new UnsupportedOperationException("getDeployableObjectPart");
    }
    default java.lang.String getName() {
        throw new UnsupportedOperationException("getName");
    }
}
