// Stand-in for IWDRepositoryModelClass of the web UI framework runtime: an object of a repository model
// (the generated model interfaces extend it; the repository stand-in implements them).
package com.sap.tc.webdynpro.repository.api;

import com.sap.tc.cmi.model.ICMIGenericModelClass;

public interface IWDRepositoryModelClass extends ICMIGenericModelClass {
    IWDRepositoryModelClass createRelatedModelObject(String roleName, String instanceName);
    IWDRepositoryModelClass createRelatedModelObject(String roleName, String instanceName, IWDRepositoryModelClassInfo classInfo);
    void deleteRelatedModelObject(String roleName, IWDRepositoryModelClass object);
    String getName();
    IWDRepositoryModelClass getParent();
}
