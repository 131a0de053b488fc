// Stand-in for IWDTree of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Each default here throws UnsupportedOperationException, unlike the runtime's tree element, which
 * applies these settings.
 */
public interface IWDTree extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void addNodeType(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTreeNodeType a0) {
        throw new UnsupportedOperationException("addNodeType");
    }
    default void bindDataSource(java.lang.String a0) {
        throw new UnsupportedOperationException("bindDataSource");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    default void setRootText(java.lang.Object a0) {
        throw new UnsupportedOperationException("setRootText");
    }
    default void setRootVisible(boolean a0) {
        throw new UnsupportedOperationException("setRootVisible");
    }
    default void setTitle(java.lang.Object a0) {
        throw new UnsupportedOperationException("setTitle");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
