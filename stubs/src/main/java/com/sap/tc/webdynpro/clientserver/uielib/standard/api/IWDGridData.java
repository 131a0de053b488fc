// Stand-in for IWDGridData of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

/**
 * Every setter throws UnsupportedOperationException in this stub, while the framework's grid data
 * stores the span, alignment, padding or width.
 */
public interface IWDGridData extends com.sap.tc.webdynpro.progmodel.api.IWDLayoutData {
    default void setColSpan(int a0) {
        throw new UnsupportedOperationException("setColSpan");
    }
    default void setHAlign(java.lang.Object a0) {
        throw new UnsupportedOperationException("setHAlign");
    }
    default void setPaddingBottom(java.lang.String a0) {
        throw new UnsupportedOperationException("setPaddingBottom");
    }
    default void setPaddingLeft(java.lang.String a0) {
        throw new UnsupportedOperationException("setPaddingLeft");
    }
    default void setPaddingRight(java.lang.String a0) {
        throw new UnsupportedOperationException("setPaddingRight");
    }
    default void setPaddingTop(java.lang.String a0) {
        throw new UnsupportedOperationException("setPaddingTop");
    }
    default void setVAlign(java.lang.Object a0) {
        throw new UnsupportedOperationException("setVAlign");
    }
    default void setWidth(java.lang.String a0) {
        throw new UnsupportedOperationException("setWidth");
    }
}
