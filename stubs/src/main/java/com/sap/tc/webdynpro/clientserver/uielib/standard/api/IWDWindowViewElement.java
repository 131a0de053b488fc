// Stand-in for IWDWindowViewElement of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Each default here throws UnsupportedOperationException, unlike the runtime's window element,
 * which applies these settings and buttons.
 */
public interface IWDWindowViewElement extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void addButton(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton a0) {
        throw new UnsupportedOperationException("addButton");
    }
    default void setDefaultButtonId(java.lang.String a0) {
        throw new UnsupportedOperationException("setDefaultButtonId");
    }
    default void setHasContentPadding(boolean a0) {
        throw new UnsupportedOperationException("setHasContentPadding");
    }
    default void setHasMinimumSize(boolean a0) {
        throw new UnsupportedOperationException("setHasMinimumSize");
    }
    default void setHeight(java.lang.String a0) {
        throw new UnsupportedOperationException("setHeight");
    }
    default void setOnClose(com.sap.tc.webdynpro.progmodel.api.IWDAction a0) {
        throw new UnsupportedOperationException("setOnClose");
    }
    default void setResizable(boolean a0) {
        throw new UnsupportedOperationException("setResizable");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
    default void setWindowType(java.lang.Object a0) {
        throw new UnsupportedOperationException("setWindowType");
    }
}
