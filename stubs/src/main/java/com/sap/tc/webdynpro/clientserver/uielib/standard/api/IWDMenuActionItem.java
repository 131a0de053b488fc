// Stand-in for IWDMenuActionItem of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every default method throws UnsupportedOperationException in this stub, while the framework's
 * menu action item binds or sets its text, images, hotkey, state and visibility and wires its
 * action.
 */
public interface IWDMenuActionItem extends com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuItem {
    default void bindDisabledImageSource(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindDisabledImageSource");
    }
    default void bindEnabled(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default void bindImageSource(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageSource");
    }
    default void bindNeedsMoreInfo(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindNeedsMoreInfo");
    }
    default void bindText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindText");
    }
    default void bindTextDirection(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTextDirection");
    }
    default void bindVisible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    /**
     * Throws instead of returning the action event's parameter mapping.
     */
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnAction() {
        throw new UnsupportedOperationException("mappingOfOnAction");
    }
    default void setDisabledImageSource(java.lang.String a0) {
        throw new UnsupportedOperationException("setDisabledImageSource");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setHotkey(com.sap.tc.webdynpro.progmodel.api.WDHotkey a0) {
        throw new UnsupportedOperationException("setHotkey");
    }
    default void setImageSource(java.lang.String a0) {
        throw new UnsupportedOperationException("setImageSource");
    }
    default void setNeedsMoreInfo(boolean a0) {
        throw new UnsupportedOperationException("setNeedsMoreInfo");
    }
    default void setOnAction(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnAction");
    }
    default void setText(java.lang.String a0) {
        throw new UnsupportedOperationException("setText");
    }
    default void setTextDirection(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection a0) {
        throw new UnsupportedOperationException("setTextDirection");
    }
    default void setVisible(boolean a0) {
        throw new UnsupportedOperationException("setVisible");
    }
}
