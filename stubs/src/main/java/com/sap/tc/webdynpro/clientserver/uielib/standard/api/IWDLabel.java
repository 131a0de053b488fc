// Stand-in for IWDLabel of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every default method throws UnsupportedOperationException in this stub, while the framework's
 * label binds or sets its text, target element, design, tooltip, width and visibility.
 */
public interface IWDLabel extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void bindEnabled(java.lang.String a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default void bindVisible(java.lang.String a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    default void setDesign(java.lang.Object a0) {
        throw new UnsupportedOperationException("setDesign");
    }
    default void setLabelFor(java.lang.String a0) {
        throw new UnsupportedOperationException("setLabelFor");
    }
    default void setText(java.lang.Object a0) {
        throw new UnsupportedOperationException("setText");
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
