// Stand-in for IWDMatrixHeadData of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every setter throws in this stub instead of storing the value.
 */
public interface IWDMatrixHeadData extends com.sap.tc.webdynpro.progmodel.api.IWDLayoutData {
    default void setCellDesign(java.lang.Object a0) {
        throw new UnsupportedOperationException("setCellDesign");
    }
    default void setColSpan(int a0) {
        throw new UnsupportedOperationException("setColSpan");
    }
    default void setHeight(java.lang.String a0) {
        throw new UnsupportedOperationException("setHeight");
    }
    default void setVGutter(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVGutter");
    }
}
