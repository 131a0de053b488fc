// Stand-in for IWDWindowManager of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

/**
 * Each default throws UnsupportedOperationException unless overridden, unlike the runtime, which
 * creates and returns the window.
 */
public interface IWDWindowManager {
    default com.sap.tc.webdynpro.services.session.api.IWDWindow createConfirmationWindow(java.lang.String a0, com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId a1, java.lang.String a2) {
        throw new UnsupportedOperationException("createConfirmationWindow");
    }
    default com.sap.tc.webdynpro.services.session.api.IWDWindow createModalWindow(com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo a0) {
        throw new UnsupportedOperationException("createModalWindow");
    }
    default com.sap.tc.webdynpro.services.session.api.IWDWindow createNonModalExternalWindow(java.lang.String a0, java.lang.String a1) {
        throw new UnsupportedOperationException("createNonModalExternalWindow");
    }
}
