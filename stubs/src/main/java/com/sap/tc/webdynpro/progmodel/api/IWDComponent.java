// Stand-in for IWDComponent of the web UI framework runtime: the API of a component.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDComponent extends IWDController {
    /**
     * Defaults here throw UnsupportedOperationException, while the runtime's component returns its
     * application, infos and managers.
     */
    default IWDApplication getApplication() {
        throw new UnsupportedOperationException("getApplication");
    }
    default com.sap.tc.webdynpro.progmodel.repository.IWDComponentInfo getComponentInfo() {
        throw new UnsupportedOperationException("getComponentInfo");
    }
    IWDContext getContext();
    default com.sap.tc.webdynpro.services.sal.deployment.api.WDDeployableObjectPart getDeployableObjectPart() {
        throw new UnsupportedOperationException("getDeployableObjectPart");
    }
    IWDMessageManager getMessageManager();
    IWDTextAccessor getTextAccessor();
    default IWDValidationCheck getValidationCheck() {
        throw new UnsupportedOperationException("getValidationCheck");
    }
    default IWDWindowManager getWindowManager() {
        throw new UnsupportedOperationException("getWindowManager");
    }
}
