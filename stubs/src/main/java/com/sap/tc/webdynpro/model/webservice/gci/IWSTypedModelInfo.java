// Stand-in for IWSTypedModelInfo of the web UI framework runtime: the model classes of a web-service model by name.
package com.sap.tc.webdynpro.model.webservice.gci;

public interface IWSTypedModelInfo {
    void registerModelClass(IWSTypedModelClassFactory factory, String modelClassName);
}
