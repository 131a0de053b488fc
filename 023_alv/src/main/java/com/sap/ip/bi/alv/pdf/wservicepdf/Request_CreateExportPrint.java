package com.sap.ip.bi.alv.pdf.wservicepdf;

import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClassExecutable;

/**
 * Executable request wrapper for the print export; the input is held under the "CreateExportPrint"
 * role and the reply under "Response".
 */
public final class Request_CreateExportPrint extends WSTypedModelClassExecutable {

  public Request_CreateExportPrint(WServicePDF modelInstance) {
    // Same name that WServicePDF registers this class's factory under; change both together.
    super(modelInstance, "Request_CreateExportPrint");
  }

  public WServicePDF getModelInstance() {
    return (WServicePDF)associatedModel();
  }

  private Request_CreateExportPrint(WServicePDF modelInstance,
    com.sap.tc.cmi.model.ICMIModelClass genericModelClass) {
    super(modelInstance, genericModelClass);
  }

  static com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory createModelClassFactory() {
    return new com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory() {
      public com.sap.tc.cmi.model.ICMIModelClass createModelClass(
        com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel typedModel,
        com.sap.tc.cmi.model.ICMIModelClass genericModelClass) {        
        // The cast throws ClassCastException if the factory is handed any model other than
        // WServicePDF.
        return new Request_CreateExportPrint((WServicePDF)typedModel,genericModelClass);
      }
    };
  }

  /**
  * getter for CreateExportPrint: Anonymous Model Class representing schema component anonymous complex type "CreateExportPrint"
  */
  public CreateExportPrint getCreateExportPrint() {
    return (CreateExportPrint) getRelatedModelObject("CreateExportPrint");
  }

  /**
  * setter for CreateExportPrint: Anonymous Model Class representing schema component anonymous complex type "CreateExportPrint"
  */
  public void setCreateExportPrint(CreateExportPrint value) {
      setRelatedModelObject("CreateExportPrint",value);
  }

  /**
  * getter for Response: related model object of type "Response_CreateExportPrint"
  */
  public Response_CreateExportPrint getResponse() {
    // The role string must match the one the setter writes for the getter to return what was set.
    return (Response_CreateExportPrint) getRelatedModelObject("Response");
  }

  /**
  * setter for Response: related model object of type "Response_CreateExportPrint"
  */
  public void setResponse(Response_CreateExportPrint value) {
      setRelatedModelObject("Response",value);
  }

}
