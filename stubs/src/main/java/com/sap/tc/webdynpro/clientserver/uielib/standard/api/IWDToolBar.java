// Stand-in for IWDToolBar of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every method here throws UnsupportedOperationException, while the framework runtime's toolbar
 * really adds, counts and removes items and sets visibility.
 */
public interface IWDToolBar extends com.sap.tc.webdynpro.progmodel.api.IWDUIElementContainer {
    default void addToolBarItem(java.lang.Object a0) {
        throw new UnsupportedOperationException("addToolBarItem");
    }
    default void addToolBarRightItem(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarItem a0) {
        throw new UnsupportedOperationException("addToolBarRightItem");
    }
    default void bindVisible(java.lang.String a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default int numberOfToolBarItems() {
        throw new UnsupportedOperationException("numberOfToolBarItems");
    }
    default int numberOfToolBarRightItems() {
        throw new UnsupportedOperationException("numberOfToolBarRightItems");
    }
    default void removeAllToolBarItems() {
        throw new UnsupportedOperationException("removeAllToolBarItems");
    }
    default void removeAllToolBarRightItems() {
        throw new UnsupportedOperationException("removeAllToolBarRightItems");
    }
    default void removeToolBarItem(int a0) {
        throw new UnsupportedOperationException("removeToolBarItem");
    }
    default void removeToolBarRightItem(int a0) {
        throw new UnsupportedOperationException("removeToolBarRightItem");
    }
    default void setToolBarPopin(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDPopin a0) {
        throw new UnsupportedOperationException("setToolBarPopin");
    }
    default void setVisible(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVisible");
    }
}
