// Stand-in for IWDMenuCheckBox of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every method of this menu check box, whether a binding, a setter or mappingOfOnToggle, throws
 * UnsupportedOperationException carrying its own name, whereas the real framework element stores
 * the value, binding or action.
 */
public interface IWDMenuCheckBox extends com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuItem {
    default void bindChecked(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindChecked");
    }
    default void bindEnabled(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindEnabled");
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
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnToggle() {
        throw new UnsupportedOperationException("mappingOfOnToggle");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setNeedsMoreInfo(boolean a0) {
        throw new UnsupportedOperationException("setNeedsMoreInfo");
    }
    default void setOnToggle(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnToggle");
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
