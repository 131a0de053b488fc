// Stand-in for IWDMenu of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every default method throws UnsupportedOperationException in this stub, whereas the framework's
 * menu adds and removes items and sets title, state and visibility.
 */
public interface IWDMenu extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void addItem(java.lang.Object a0) {
        throw new UnsupportedOperationException("addItem");
    }
    default void bindEnabled(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindEnabled");
    }
    default void bindTextDirection(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTextDirection");
    }
    default void bindTitle(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindTitle");
    }
    default void bindVisible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    /**
     * Throws instead of returning the menu's items.
     */
    default com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuItem[] getItems() {
        throw new UnsupportedOperationException("getItems");
    }
    default void removeAllItems() {
        throw new UnsupportedOperationException("removeAllItems");
    }
    default void setEnabled(boolean a0) {
        throw new UnsupportedOperationException("setEnabled");
    }
    default void setTextDirection(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextDirection a0) {
        throw new UnsupportedOperationException("setTextDirection");
    }
    default void setTitle(java.lang.String a0) {
        throw new UnsupportedOperationException("setTitle");
    }
    default void setVisible(boolean a0) {
        throw new UnsupportedOperationException("setVisible");
    }
}
