// Stand-in for IWDTableRowGrouping of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Each method throws UnsupportedOperationException instead of configuring the grouping.
 */
public interface IWDTableRowGrouping extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void bindExpanded(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindExpanded");
    }
    default void bindGroupData(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindGroupData");
    }
    default void setHeader(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption a0) {
        throw new UnsupportedOperationException("setHeader");
    }
}
