// Stand-in for IWDOfficeControl of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.officecomp.api;

/**
 * Every setter, binder and getMethodHandler throws UnsupportedOperationException in this stub, so
 * no office control property takes effect, unlike the runtime element.
 */
public interface IWDOfficeControl extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void bindActivateInPlace(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindActivateInPlace");
    }
    default void bindDataSource(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindDataSource");
    }
    default com.sap.tc.webdynpro.clientserver.uielib.activecomp.api.IWDMethodHandler getMethodHandler() {
        throw new UnsupportedOperationException("getMethodHandler");
    }
    default void setDocumentType(java.lang.Object a0) {
        throw new UnsupportedOperationException("setDocumentType");
    }
    default void setExpertMode(boolean a0) {
        throw new UnsupportedOperationException("setExpertMode");
    }
    default void setHeight(java.lang.String a0) {
        throw new UnsupportedOperationException("setHeight");
    }
    default void setOnClose(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnClose");
    }
    default void setOnSave(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnSave");
    }
    default void setShowDecoration(boolean a0) {
        throw new UnsupportedOperationException("setShowDecoration");
    }
    default void setVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVisible");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
