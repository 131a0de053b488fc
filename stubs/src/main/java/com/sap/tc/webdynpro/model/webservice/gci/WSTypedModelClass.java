// Stand-in for WSTypedModelClass of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.model.webservice.gci;

public class WSTypedModelClass {
    public WSTypedModelClass() {
    }
    public java.lang.Object associatedModel() {
        throw new UnsupportedOperationException("associatedModel");
    }
    public java.lang.Object getRelatedModelObject(java.lang.String a0) {
        throw new UnsupportedOperationException("getRelatedModelObject");
    }
    public void setRelatedModelObject(java.lang.String a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("setRelatedModelObject");
    }
}
