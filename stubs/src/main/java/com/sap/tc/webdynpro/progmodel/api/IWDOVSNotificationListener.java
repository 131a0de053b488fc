// Stand-in for IWDOVSNotificationListener of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDOVSNotificationListener {
    default void applyInputValues(com.sap.tc.webdynpro.progmodel.api.IWDNodeElement a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("applyInputValues");
    }
    default void applyResult(com.sap.tc.webdynpro.progmodel.api.IWDNodeElement a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("applyResult");
    }
    default void onQuery(java.lang.Object a0) {
        throw new UnsupportedOperationException("onQuery");
    }
}
