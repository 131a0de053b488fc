// Stand-in for IWDInputField of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every default method throws UnsupportedOperationException in this stub, while the framework's
 * input field binds its properties to context attributes, sets value, state, alignment and prompt,
 * and wires the enter action.
 */
public interface IWDInputField extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
    default void bindAlignment(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindAlignment");
    }
    default void bindDisplayAsText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindDisplayAsText");
    }
    default void bindEnabled(java.lang.String a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default void bindInputPrompt(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindInputPrompt");
    }
    default void bindLength(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindLength");
    }
    default void bindPasswordField(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindPasswordField");
    }
    default void bindReadOnly(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindReadOnly");
    }
    default void bindState(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindState");
    }
    default void bindTextDirection(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTextDirection");
    }
    default void bindValue(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindValue");
    }
    default void bindWidth(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindWidth");
    }
    /**
     * Throws rather than returning layout data, so code that sets layout data on the field fails
     * at this call.
     */
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    /**
     * Throws instead of returning the parameter mapping of the enter event, so no event parameter
     * can be added through it here.
     */
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnEnter() {
        throw new UnsupportedOperationException("mappingOfOnEnter");
    }
    default void setActivateAccessKey(boolean a0) {
        throw new UnsupportedOperationException("setActivateAccessKey");
    }
    default void setAlignment(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment a0) {
        throw new UnsupportedOperationException("setAlignment");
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
    default void setInputPrompt(java.lang.String a0) {
        throw new UnsupportedOperationException("setInputPrompt");
    }
    default void setLength(int a0) {
        throw new UnsupportedOperationException("setLength");
    }
    default void setOnEnter(java.lang.Object a0) {
        throw new UnsupportedOperationException("setOnEnter");
    }
    default void setPasswordField(boolean a0) {
        throw new UnsupportedOperationException("setPasswordField");
    }
    default void setReadOnly(boolean a0) {
        throw new UnsupportedOperationException("setReadOnly");
    }
    default void setState(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDState a0) {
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
    default void setVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVisible");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
