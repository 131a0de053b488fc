// Stand-in for IWDPersonalizationHandlerResult of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDPersonalizationHandlerResult {
    default void setPersonalizationPopup(com.sap.tc.webdynpro.services.session.api.IWDWindow a0) {
        throw new UnsupportedOperationException("setPersonalizationPopup");
    }
}
