package com.sap.ip.bi.alv.pdf.wservicepdf;

import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClass;

/**
 * Anonymous Model Class representing schema component anonymous complex type "Response_createExport"
 */
public final class Response_CreateExport extends WSTypedModelClass {

  public Response_CreateExport(WServicePDF modelInstance) {
    super(modelInstance, "Response_CreateExport");
  }

  public WServicePDF getModelInstance() {
    // The cast fails with ClassCastException if this object is associated with a model of another
    // type.
    return (WServicePDF)associatedModel();
  }

  /**
   * Private constructor, reached only through the factory that WServicePDF registers under
   * "Response_CreateExport".
   */
  private Response_CreateExport(WServicePDF modelInstance,
    com.sap.tc.cmi.model.ICMIModelClass genericModelClass) {
    super(modelInstance, genericModelClass);
  }

  static com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory createModelClassFactory() {
    return new com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory() {
      public com.sap.tc.cmi.model.ICMIModelClass createModelClass(
        com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel typedModel,
        com.sap.tc.cmi.model.ICMIModelClass genericModelClass) {        
        return new Response_CreateExport((WServicePDF)typedModel,genericModelClass);
      }
    };
  }

  /**
  * getter for CreateExportResponse: getter for the globally defined element in the model container with name and namespace as in WSDL
  */
  public CreateExportResponse getCreateExportResponse() {
    // The role name is the suffix of the ANONYMOUS_MC_REL_PATHS key
    // "Response_createExport.CreateExportResponse" in WServicePDF; rename both together.
    return (CreateExportResponse) getRelatedModelObject("CreateExportResponse");
  }

  /**
  * setter for CreateExportResponse: setter for the globally defined element in the model container with name and namespace as in WSDL
  */
  public void setCreateExportResponse(CreateExportResponse value) {
      setRelatedModelObject("CreateExportResponse",value);
  }

}
