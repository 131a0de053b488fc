// Stand-in for IWDGroup of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every default method here throws UnsupportedOperationException, while the framework's group adds
 * or removes children, binds properties and sets header, toolbar and size.
 */
public interface IWDGroup extends com.sap.tc.webdynpro.progmodel.api.IWDUIElementContainer {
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
    /**
     * Throws instead of returning the child elements, so the group's contents can't be read here.
     */
    default com.sap.tc.webdynpro.progmodel.api.IWDUIElement[] getChildren() {
        throw new UnsupportedOperationException("getChildren");
    }
    default void removeAllChildren() {
        throw new UnsupportedOperationException("removeAllChildren");
    }
    default void setDefaultButtonId(java.lang.String a0) {
        throw new UnsupportedOperationException("setDefaultButtonId");
    }
    default void setDesign(java.lang.Object a0) {
        throw new UnsupportedOperationException("setDesign");
    }
    default void setHasContentPadding(boolean a0) {
        throw new UnsupportedOperationException("setHasContentPadding");
    }
    default void setHeader(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption a0) {
        throw new UnsupportedOperationException("setHeader");
    }
    default void setHeight(java.lang.String a0) {
        throw new UnsupportedOperationException("setHeight");
    }
    default void setToolBar(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar a0) {
        throw new UnsupportedOperationException("setToolBar");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
