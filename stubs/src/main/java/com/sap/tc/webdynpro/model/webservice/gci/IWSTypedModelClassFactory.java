// Stand-in for IWSTypedModelClassFactory of the web UI framework runtime: creates the typed model class of a web-service model.
package com.sap.tc.webdynpro.model.webservice.gci;

public interface IWSTypedModelClassFactory {
    com.sap.tc.cmi.model.ICMIModelClass createModelClass(WSTypedModel typedModel, com.sap.tc.cmi.model.ICMIModelClass genericModelClass);
}
