// Stand-in for IWDDataSeries of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.clientserver.uielib.analytics.api;

/**
 * Both methods throw UnsupportedOperationException in this stub, unlike the runtime element.
 */
public interface IWDDataSeries extends com.sap.tc.webdynpro.progmodel.api.IWDUIElement {
    default void bindData(java.lang.Object a0) {
        throw new UnsupportedOperationException("bindData");
    }
    default void setLabel(java.lang.String a0) {
        throw new UnsupportedOperationException("setLabel");
    }
}
