// Stand-in for IWDMenuSeparator of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Both visibility methods throw UnsupportedOperationException, unlike the real element.
 */
public interface IWDMenuSeparator extends com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuItem {
    default void bindVisible(com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default void setVisible(boolean a0) {
        throw new UnsupportedOperationException("setVisible");
    }
}
