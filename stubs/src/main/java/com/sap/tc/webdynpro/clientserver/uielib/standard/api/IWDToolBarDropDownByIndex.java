// Stand-in for IWDToolBarDropDownByIndex of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every method here throws UnsupportedOperationException, while the runtime applies each setting
 * or binding.
 */
public interface IWDToolBarDropDownByIndex extends com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarItem {
    default void bindTexts(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTexts");
    }
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnSelect() {
        throw new UnsupportedOperationException("mappingOfOnSelect");
    }
    default void setActivateAccessKey(boolean a0) {
        throw new UnsupportedOperationException("setActivateAccessKey");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setLabelText(java.lang.String a0) {
        throw new UnsupportedOperationException("setLabelText");
    }
    default void setOnSelect(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnSelect");
    }
    default void setTooltip(java.lang.String a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
    default void setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility a0) {
        throw new UnsupportedOperationException("setVisible");
    }
}
