// Stand-in for IWDColumnLayout of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDColumnLayout extends com.sap.tc.webdynpro.progmodel.api.IWDLayout {
    /**
     * This stub throws UnsupportedOperationException instead of setting the column count.
     */
    default void setColCount(java.lang.Object a0) {
        throw new UnsupportedOperationException("setColCount");
    }
}
