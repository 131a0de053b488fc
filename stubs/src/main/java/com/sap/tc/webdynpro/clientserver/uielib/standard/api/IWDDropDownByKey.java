// Stand-in for IWDDropDownByKey of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every method in this stub throws UnsupportedOperationException. Binding the selected key,
 * setting read-only, display-as-text, state or width, and creating layout data or the select
 * mapping all fail here, while the runtime dropdown applies or returns them.
 */
public interface IWDDropDownByKey extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
    default void bindDisplayAsText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindDisplayAsText");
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
    default void bindVisible(java.lang.String a0) {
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
    default void setDisplayAsText(boolean a0) {
        throw new UnsupportedOperationException("setDisplayAsText");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setExplanation(java.lang.String a0) {
        throw new UnsupportedOperationException("setExplanation");
    }
    default void setLabelFor(java.lang.String a0) {
        throw new UnsupportedOperationException("setLabelFor");
    }
    default void setOnSelect(java.lang.Object a0) {
        throw new UnsupportedOperationException("setOnSelect");
    }
    default void setReadOnly(boolean a0) {
        throw new UnsupportedOperationException("setReadOnly");
    }
    default void setState(java.lang.Object a0) {
        throw new UnsupportedOperationException("setState");
    }
    default void setSuggestValues(boolean a0) {
        throw new UnsupportedOperationException("setSuggestValues");
    }
    default void setTextDirection(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection a0) {
        throw new UnsupportedOperationException("setTextDirection");
    }
    default void setTooltip(java.lang.Object a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
