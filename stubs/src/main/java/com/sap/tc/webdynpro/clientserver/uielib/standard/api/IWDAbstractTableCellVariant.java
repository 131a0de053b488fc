// Stand-in for IWDAbstractTableCellVariant of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDAbstractTableCellVariant extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    /**
     * This stub throws UnsupportedOperationException instead of setting the variant key.
     */
    default void setVariantKey(java.lang.String a0) {
        throw new UnsupportedOperationException("setVariantKey");
    }
}
