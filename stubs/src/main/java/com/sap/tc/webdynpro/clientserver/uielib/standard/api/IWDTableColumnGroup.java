// Stand-in for IWDTableColumnGroup of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * All methods throw UnsupportedOperationException: addColumn keeps nothing and indexOfColumn
 * returns no position, unlike the real group.
 */
public interface IWDTableColumnGroup extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void addColumn(java.lang.Object a0) {
        throw new UnsupportedOperationException("addColumn");
    }
    default void addColumn(java.lang.Object a0, int a1) {
        throw new UnsupportedOperationException("addColumn");
    }
    default void bindFixedPosition(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindFixedPosition");
    }
    default java.lang.Object indexOfColumn(java.lang.Object a0) {
        throw new UnsupportedOperationException("indexOfColumn");
    }
    default void setFixedPosition(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnFixedPosition a0) {
        throw new UnsupportedOperationException("setFixedPosition");
    }
    default void setHeader(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption a0) {
        throw new UnsupportedOperationException("setHeader");
    }
    default void setHeaderTextWrapping(boolean a0) {
        throw new UnsupportedOperationException("setHeaderTextWrapping");
    }
    default void setVisible(com.sap.tc.webdynpro.progmodel.api.WDVisibility a0) {
        throw new UnsupportedOperationException("setVisible");
    }
    default void swapColumns(java.lang.Object a0, int a1) {
        throw new UnsupportedOperationException("swapColumns");
    }
}
