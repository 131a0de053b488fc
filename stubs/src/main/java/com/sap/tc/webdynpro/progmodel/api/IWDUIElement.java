// Stand-in for IWDUIElement of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

/**
 * Each default here throws UnsupportedOperationException unless an implementing class overrides
 * it, unlike the runtime's UI elements, which implement them all.
 */
public interface IWDUIElement extends com.sap.tc.webdynpro.progmodel.api.IWDViewElement {
    default void bindEnabled(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default void bindTooltip(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTooltip");
    }
    default void bindVisible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDUIElementContainer getContainer() {
        throw new UnsupportedOperationException("getContainer");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData getLayoutData() {
        throw new UnsupportedOperationException("getLayoutData");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setTooltip(java.lang.String a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
}
