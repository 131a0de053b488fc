// Stand-in for IWDButtonRow of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * All three methods throw UnsupportedOperationException in this stub instead of adding buttons or
 * setting layout.
 */
public interface IWDButtonRow extends com.sap.tc.webdynpro.progmodel.api.IWDUIElementContainer {
    default void addButton(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton a0) {
        throw new UnsupportedOperationException("addButton");
    }
    default void bindVisible(java.lang.String a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
}
