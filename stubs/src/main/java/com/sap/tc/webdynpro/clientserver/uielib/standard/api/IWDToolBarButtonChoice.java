// Stand-in for IWDToolBarButtonChoice of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every method here throws UnsupportedOperationException, while the runtime adds and indexes
 * choices and applies each setting or binding.
 */
public interface IWDToolBarButtonChoice extends com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarItem {
    default void addChoice(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuActionItem a0) {
        throw new UnsupportedOperationException("addChoice");
    }
    default void bindCollapsible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindCollapsible");
    }
    default void bindEnabled(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default void bindImageSource(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindImageSource");
    }
    default void bindRepeatSelectedAction(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindRepeatSelectedAction");
    }
    default void bindSelectedActionItem(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindSelectedActionItem");
    }
    default void bindText(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindText");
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
    default int indexOfChoice(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuActionItem a0) {
        throw new UnsupportedOperationException("indexOfChoice");
    }
    default void setActivateAccessKey(boolean a0) {
        throw new UnsupportedOperationException("setActivateAccessKey");
    }
    default void setCollapsible(boolean a0) {
        throw new UnsupportedOperationException("setCollapsible");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setImageSource(java.lang.String a0) {
        throw new UnsupportedOperationException("setImageSource");
    }
    default void setRepeatSelectedAction(boolean a0) {
        throw new UnsupportedOperationException("setRepeatSelectedAction");
    }
    default void setSelectedActionItem(java.lang.String a0) {
        throw new UnsupportedOperationException("setSelectedActionItem");
    }
    default void setText(java.lang.String a0) {
        throw new UnsupportedOperationException("setText");
    }
    default void setTooltip(java.lang.String a0) {
        throw new UnsupportedOperationException("setTooltip");
    }
    default void setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility a0) {
        throw new UnsupportedOperationException("setVisible");
    }
}
