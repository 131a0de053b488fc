// Stand-in for IWDSimpleSeries of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.graphics.api;

/**
 * Both methods throw UnsupportedOperationException in this stub, while the runtime binds the
 * series value or sets its label.
 */
public interface IWDSimpleSeries extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void bindValue(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindValue");
    }
    default void setLabel(java.lang.String a0) {
        throw new UnsupportedOperationException("setLabel");
    }
}
