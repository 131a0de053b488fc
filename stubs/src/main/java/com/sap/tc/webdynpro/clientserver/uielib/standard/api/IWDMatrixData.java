// Stand-in for IWDMatrixData of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every setter throws here instead of storing the value.
 */
public interface IWDMatrixData extends com.sap.tc.webdynpro.progmodel.api.IWDLayoutData {
    default void setCellDesign(java.lang.Object a0) {
        throw new UnsupportedOperationException("setCellDesign");
    }
    default void setVGutter(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVGutter");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
