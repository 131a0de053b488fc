package com.sap.ip.bi.alv.pdf.wservicepdf;

import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClass;

/**
 * Anonymous Model Class representing schema component anonymous complex type "Response_createExportPdf"
 */
public final class Response_CreateExportPdf extends WSTypedModelClass {

  public Response_CreateExportPdf(WServicePDF modelInstance) {
    // Same name as in WServicePDF's registration and MC_NAME_MAPPING value. The wire name is
    // "Response_createExportPdf", with a lower-case c.
    super(modelInstance, "Response_CreateExportPdf");
  }

  public WServicePDF getModelInstance() {
    return (WServicePDF)associatedModel();
  }

  private Response_CreateExportPdf(WServicePDF modelInstance,
    com.sap.tc.cmi.model.ICMIModelClass genericModelClass) {
    super(modelInstance, genericModelClass);
  }

  static com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory createModelClassFactory() {
    return new com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory() {
      public com.sap.tc.cmi.model.ICMIModelClass createModelClass(
        com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel typedModel,
        com.sap.tc.cmi.model.ICMIModelClass genericModelClass) {        
        // The cast throws ClassCastException when the factory receives another model type.
        return new Response_CreateExportPdf((WServicePDF)typedModel,genericModelClass);
      }
    };
  }

  /**
  * getter for CreateExportPdfResponse: getter for the globally defined element in the model container with name and namespace as in WSDL
  */
  public CreateExportPdfResponse getCreateExportPdfResponse() {
    // The role matches the key "Response_createExportPdf.CreateExportPdfResponse", which
    // WServicePDF maps to element[4] of the second schema.
    return (CreateExportPdfResponse) getRelatedModelObject("CreateExportPdfResponse");
  }

  /**
  * setter for CreateExportPdfResponse: setter for the globally defined element in the model container with name and namespace as in WSDL
  */
  public void setCreateExportPdfResponse(CreateExportPdfResponse value) {
      setRelatedModelObject("CreateExportPdfResponse",value);
  }

}
