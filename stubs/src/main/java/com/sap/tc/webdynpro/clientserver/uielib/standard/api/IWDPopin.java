// Stand-in for IWDPopin of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * bindVisible and setContent throw UnsupportedOperationException instead of acting.
 */
public interface IWDPopin extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void bindVisible(java.lang.String a0) {
        throw new UnsupportedOperationException("bindVisible");
    }
    default void setContent(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement a0) {
        throw new UnsupportedOperationException("setContent");
    }
}
