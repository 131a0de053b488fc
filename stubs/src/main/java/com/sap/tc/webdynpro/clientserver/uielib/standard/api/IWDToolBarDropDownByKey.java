// Stand-in for IWDToolBarDropDownByKey of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every method here throws UnsupportedOperationException, while the runtime applies each setting
 * or binding and returns real layout data and mappings.
 */
public interface IWDToolBarDropDownByKey extends com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarItem {
    default void bindCollapsible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindCollapsible");
    }
    default void bindDisplayAsText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindDisplayAsText");
    }
    default void bindEnabled(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default void bindLabelText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindLabelText");
    }
    default void bindReadOnly(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindReadOnly");
    }
    default void bindSelectedKey(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindSelectedKey");
    }
    default void bindState(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindState");
    }
    default void bindTextDirection(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTextDirection");
    }
    default void bindTooltip(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTooltip");
    }
    default void bindVisible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default void bindWidth(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindWidth");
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
    default void setCollapsible(boolean a0) {
        throw new UnsupportedOperationException("setCollapsible");
    }
    default void setDisplayAsText(boolean a0) {
        throw new UnsupportedOperationException("setDisplayAsText");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setExplanation(java.lang.String a0) {
        throw new UnsupportedOperationException("setExplanation");
    }
    default void setLabelText(java.lang.String a0) {
        throw new UnsupportedOperationException("setLabelText");
    }
    default void setOnSelect(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnSelect");
    }
    default void setReadOnly(boolean a0) {
        throw new UnsupportedOperationException("setReadOnly");
    }
    default void setSelectedKey(java.lang.String a0) {
        throw new UnsupportedOperationException("setSelectedKey");
    }
    default void setState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState a0) {
        throw new UnsupportedOperationException("setState");
    }
    default void setTextDirection(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection a0) {
        throw new UnsupportedOperationException("setTextDirection");
    }
    default void setTooltip(java.lang.String a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
    default void setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility a0) {
        throw new UnsupportedOperationException("setVisible");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
