// Stand-in for IWDTab of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * All methods throw UnsupportedOperationException, and getContent never returns the tab's content
 * as the framework does.
 */
public interface IWDTab extends com.sap.tc.webdynpro.progmodel.api.IWDUIElementContainer {
    default void bindEnabled(java.lang.String a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default void bindVisible(java.lang.String a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDUIElement getContent() {
        throw new UnsupportedOperationException("getContent");
    }
    default void setContent(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer a0) {
        throw new UnsupportedOperationException("setContent");
    }
    default void setHeader(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption a0) {
        throw new UnsupportedOperationException("setHeader");
    }
}
