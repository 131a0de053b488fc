// Stand-in for IWSTypedModelClassFactory of the web UI framework runtime: only the members the project calls.
package com.sap.tc.webdynpro.model.webservice.gci;

public class IWSTypedModelClassFactory {
    public IWSTypedModelClassFactory() {
    }
    public com.sap.tc.cmi.model.ICMIModelClass createModelClass(com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel a0, com.sap.tc.cmi.model.ICMIModelClass a1) {
        throw new UnsupportedOperationException("createModelClass");
    }
}
