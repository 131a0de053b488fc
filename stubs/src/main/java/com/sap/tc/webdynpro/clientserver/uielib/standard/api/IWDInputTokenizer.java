// Stand-in for IWDInputTokenizer of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every default method throws UnsupportedOperationException in this stub, whereas the framework's
 * tokenizer binds its properties to context attributes, sets state, prompt and input mode, and
 * wires its enter and navigate actions.
 */
public interface IWDInputTokenizer extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement, com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor {
    default void bindDisplayAsText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindDisplayAsText");
    }
    default void bindImeMode(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImeMode");
    }
    default void bindInputPrompt(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindInputPrompt");
    }
    default void bindNavigateEnabled(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindNavigateEnabled");
    }
    default void bindReadOnly(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindReadOnly");
    }
    default void bindState(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindState");
    }
    default void bindTextDirection(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTextDirection");
    }
    default void bindValue(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindValue");
    }
    default void bindWidth(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindWidth");
    }
    /**
     * Throws instead of returning the enter event's parameter mapping.
     */
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnEnter() {
        throw new UnsupportedOperationException("mappingOfOnEnter");
    }
    /**
     * Throws instead of returning the navigate event's parameter mapping, so no parameter can be
     * added for that event.
     */
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnNavigate() {
        throw new UnsupportedOperationException("mappingOfOnNavigate");
    }
    default void setActivateAccessKey(boolean a0) {
        throw new UnsupportedOperationException("setActivateAccessKey");
    }
    default void setDisplayAsText(boolean a0) {
        throw new UnsupportedOperationException("setDisplayAsText");
    }
    default void setExplanation(java.lang.String a0) {
        throw new UnsupportedOperationException("setExplanation");
    }
    default void setImeMode(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDIMEMode a0) {
        throw new UnsupportedOperationException("setImeMode");
    }
    default void setInputPrompt(java.lang.String a0) {
        throw new UnsupportedOperationException("setInputPrompt");
    }
    default void setNavigateEnabled(boolean a0) {
        throw new UnsupportedOperationException("setNavigateEnabled");
    }
    default void setOnEnter(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnEnter");
    }
    default void setOnNavigate(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnNavigate");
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
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
