// Stand-in for IWDCategoryAxis of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.analytics.api;

/**
 * Throws UnsupportedOperationException in this stub, unlike the runtime element.
 */
public interface IWDCategoryAxis extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void bindData(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindData");
    }
}
