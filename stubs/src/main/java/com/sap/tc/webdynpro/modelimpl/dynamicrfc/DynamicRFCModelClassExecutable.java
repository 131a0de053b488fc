// Stand-in for DynamicRFCModelClassExecutable of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.modelimpl.dynamicrfc;

public class DynamicRFCModelClassExecutable {
    public DynamicRFCModelClassExecutable() {
    }
    public java.lang.Object _outputAdapter() {
        throw new UnsupportedOperationException("_outputAdapter");
    }
    public void _outputAdapter(java.lang.Object a0) {
        throw new UnsupportedOperationException("_outputAdapter");
    }
    public boolean addRelatedModelObject(java.lang.String a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("addRelatedModelObject");
    }
    public java.lang.Object associatedModel() {
        throw new UnsupportedOperationException("associatedModel");
    }
    public void execute() {
        throw new UnsupportedOperationException("execute");
    }
    public java.util.List getRelatedModelObjects(java.lang.String a0) {
        throw new UnsupportedOperationException("getRelatedModelObjects");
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
    public boolean removeRelatedModelObject(java.lang.String a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("removeRelatedModelObject");
    }
    public void setRelatedModelObjects(java.lang.String a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("setRelatedModelObjects");
    }
}
