// Stand-in for WDModelFactory of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.progmodel.model.api;

public class WDModelFactory {
    public WDModelFactory() {
    }
    public static java.lang.Object getModelInstance(java.lang.Class a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("getModelInstance");
    }
    public static java.lang.Object getModelInstance(java.lang.Class a0, java.lang.Object a1, java.lang.String a2) {
        throw new UnsupportedOperationException("getModelInstance");
    }
    public static void registerDefaultScopeForModel(java.lang.Class a0, com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType a1) {
        throw new UnsupportedOperationException("registerDefaultScopeForModel");
    }
}
