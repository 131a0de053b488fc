// Stand-in for IWDViewElement of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

/**
 * These defaults throw UnsupportedOperationException unless overridden, unlike the runtime's view
 * elements, which implement them.
 */
public interface IWDViewElement {
    default void destroy() {
        throw new UnsupportedOperationException("destroy");
    }
    default java.lang.String getId() {
        throw new UnsupportedOperationException("getId");
    }
    default void requestFocus() {
        throw new UnsupportedOperationException("requestFocus");
    }
    default void setFormattingOption(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
        throw new UnsupportedOperationException("setFormattingOption");
    }
}
