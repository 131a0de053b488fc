// Stand-in for IWDRepositoryModelClass of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.repository.api;

public interface IWDRepositoryModelClass {
    default java.lang.Object associatedModelClassInfo() {
        throw new UnsupportedOperationException("associatedModelClassInfo");
    }
    default com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass createRelatedModelObject(java.lang.Object a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("createRelatedModelObject");
    }
    default com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass createRelatedModelObject(java.lang.Object a0, java.lang.Object a1, com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClassInfo a2) {
        throw new UnsupportedOperationException("createRelatedModelObject");
    }
    default void deleteRelatedModelObject(java.lang.Object a0, com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass a1) {
        throw new UnsupportedOperationException("deleteRelatedModelObject");
    }
    default java.lang.Object getAttributeValue(java.lang.Object a0) {
        throw new UnsupportedOperationException("getAttributeValue");
    }
    default java.lang.String getName() {
        throw new UnsupportedOperationException("getName");
    }
    default com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass getParent() {
        throw new UnsupportedOperationException("getParent");
    }
    default com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass getRelatedModelObject(java.lang.Object a0) {
        throw new UnsupportedOperationException("getRelatedModelObject");
    }
    default java.util.Collection getRelatedModelObjects(java.lang.Object a0) {
        throw new UnsupportedOperationException("getRelatedModelObjects");
    }
    default void setAttributeValue(java.lang.Object a0, java.lang.Object a1) {
        throw new UnsupportedOperationException("setAttributeValue");
    }
}
