// Stand-in for DynamicRFCList of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.modelimpl.dynamicrfc;

public class DynamicRFCList {
    public DynamicRFCList() {
    }
    public void maintainInInstanceId(java.lang.String a0) {
        throw new UnsupportedOperationException("maintainInInstanceId");
    }
    public void maintainInModel(java.lang.Object a0) {
        throw new UnsupportedOperationException("maintainInModel");
    }
    public void maintainInScope(com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType a0) {
        throw new UnsupportedOperationException("maintainInScope");
    }
    public void maintainInScopeAndInstanceId(com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType a0, java.lang.String a1) {
        throw new UnsupportedOperationException("maintainInScopeAndInstanceId");
    }
}
