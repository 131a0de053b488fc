// Stand-in for IWDTableStandardCell of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Both setters throw UnsupportedOperationException instead of configuring the cell.
 */
public interface IWDTableStandardCell extends com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDAbstractTableCellVariant {
    default void setEditor(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption a0) {
        throw new UnsupportedOperationException("setEditor");
    }
    default void setVariantKey(java.lang.String a0) {
        throw new UnsupportedOperationException("setVariantKey");
    }
}
