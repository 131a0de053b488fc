// Stand-in for IWDTriStateCheckBox of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Each default here throws UnsupportedOperationException, mappingOfOnToggle included, unlike the
 * runtime's checkbox, which stores these bindings and settings and returns the parameter mapping
 * of its toggle event.
 */
public interface IWDTriStateCheckBox extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
    default void bindChecked(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindChecked");
    }
    default void bindReadOnly(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindReadOnly");
    }
    default void bindState(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindState");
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
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnToggle() {
        throw new UnsupportedOperationException("mappingOfOnToggle");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setExplanation(java.lang.String a0) {
        throw new UnsupportedOperationException("setExplanation");
    }
    default void setOnToggle(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnToggle");
    }
    default void setReadOnly(boolean a0) {
        throw new UnsupportedOperationException("setReadOnly");
    }
    default void setState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState a0) {
        throw new UnsupportedOperationException("setState");
    }
    default void setText(java.lang.String a0) {
        throw new UnsupportedOperationException("setText");
    }
    default void setTextDirection(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection a0) {
        throw new UnsupportedOperationException("setTextDirection");
    }
    default void setVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVisible");
    }
}
