// Stand-in for IWDToolBarButton of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every method here throws UnsupportedOperationException, while the runtime's toolbar button
 * applies each setting or binding and returns real layout data and parameter mappings.
 */
public interface IWDToolBarButton extends com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarItem {
    default void bindCollapsible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindCollapsible");
    }
    default void bindDesign(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindDesign");
    }
    default void bindEnabled(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default void bindImageFirst(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageFirst");
    }
    default void bindImageSource(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageSource");
    }
    default void bindText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindText");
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
    default com.sap.tc.webdynpro.progmodel.api.IWDLayoutData createLayoutData(java.lang.Class a0) {
        throw new UnsupportedOperationException("createLayoutData");
    }
    default com.sap.tc.webdynpro.services.event.api.IWDParameterMapping mappingOfOnAction() {
        throw new UnsupportedOperationException("mappingOfOnAction");
    }
    default void setActivateAccessKey(boolean a0) {
        throw new UnsupportedOperationException("setActivateAccessKey");
    }
    default void setCollapsible(boolean a0) {
        throw new UnsupportedOperationException("setCollapsible");
    }
    default void setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToolBarButtonDesign a0) {
        throw new UnsupportedOperationException("setDesign");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setExplanation(java.lang.String a0) {
        throw new UnsupportedOperationException("setExplanation");
    }
    default void setHotkey(com.sap.tc.webdynpro.progmodel.api.WDHotkey a0) {
        throw new UnsupportedOperationException("setHotkey");
    }
    default void setImageFirst(boolean a0) {
        throw new UnsupportedOperationException("setImageFirst");
    }
    default void setImageSource(java.lang.String a0) {
        throw new UnsupportedOperationException("setImageSource");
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
    default void setTooltip(java.lang.String a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
    default void setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility a0) {
        throw new UnsupportedOperationException("setVisible");
    }
}
