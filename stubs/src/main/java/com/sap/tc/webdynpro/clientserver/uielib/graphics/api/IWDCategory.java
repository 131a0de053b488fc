// Stand-in for IWDCategory of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.graphics.api;

public interface IWDCategory extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    /**
     * This stub throws UnsupportedOperationException instead of binding the category description
     * as the runtime does.
     */
    default void bindDescription(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindDescription");
    }
}
