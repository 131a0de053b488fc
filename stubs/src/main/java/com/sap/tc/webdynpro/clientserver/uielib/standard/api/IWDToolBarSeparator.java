// Stand-in for IWDToolBarSeparator of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDToolBarSeparator extends com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarItem {
    /**
     * Both defaults are null in this stub, unlike the runtime, where they name real values.
     */
    com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToolBarSeparatorSize DEFAULT_SIZE = null;
    com.sap.tc.webdynpro.progmodel.api.WDVisibility DEFAULT_VISIBLE = null;
    default void bindCollapsible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindCollapsible");
    }
    default void bindSize(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindSize");
    }
    default void bindVisible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default void setCollapsible(boolean a0) {
        throw new UnsupportedOperationException("setCollapsible");
    }
    default void setSize(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDToolBarSeparatorSize a0) {
        throw new UnsupportedOperationException("setSize");
    }
    default void setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility a0) {
        throw new UnsupportedOperationException("setVisible");
    }
}
