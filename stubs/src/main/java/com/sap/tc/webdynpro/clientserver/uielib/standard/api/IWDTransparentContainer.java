// Stand-in for IWDTransparentContainer of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Each default method here throws UnsupportedOperationException, so any call fails outside the
 * framework, unlike the runtime's container, which sets these properties and bindings, creates
 * layouts and holds children.
 */
public interface IWDTransparentContainer extends com.sap.tc.webdynpro.progmodel.api.IWDUIElementContainer {
    default void addChild(java.lang.Object a0) {
        throw new UnsupportedOperationException("addChild");
    }
    default void bindVisible(java.lang.String a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDLayout createLayout(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayout");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    default com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement getChild(int a0) {
        throw new UnsupportedOperationException("getChild");
    }
    default void setAccessibilityDescription(java.lang.Object a0) {
        throw new UnsupportedOperationException("setAccessibilityDescription");
    }
    default void setDefaultButtonId(java.lang.String a0) {
        throw new UnsupportedOperationException("setDefaultButtonId");
    }
    default void setHeight(java.lang.String a0) {
        throw new UnsupportedOperationException("setHeight");
    }
    default void setIsLayoutContainer(boolean a0) {
        throw new UnsupportedOperationException("setIsLayoutContainer");
    }
    default void setTooltip(java.lang.Object a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
    default void setVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVisible");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
