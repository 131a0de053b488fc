package com.sap.ip.bi.alv.pdf.wservicepdf;

import com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClass;

/**
 * Anonymous Model Class representing schema component anonymous complex type "Response_createExportPrint"
 */
public final class Response_CreateExportPrint extends WSTypedModelClass {

  public Response_CreateExportPrint(WServicePDF modelInstance) {
    // Must equal the name registered in WServicePDF, which MC_NAME_MAPPING reaches from the wire
    // name "Response_createExportPrint".
    super(modelInstance, "Response_CreateExportPrint");
  }

  public WServicePDF getModelInstance() {
    return (WServicePDF)associatedModel();
  }

  private Response_CreateExportPrint(WServicePDF modelInstance,
    com.sap.tc.cmi.model.ICMIModelClass genericModelClass) {
    super(modelInstance, genericModelClass);
  }

  static com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory createModelClassFactory() {
    return new com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory() {
      public com.sap.tc.cmi.model.ICMIModelClass createModelClass(
        com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel typedModel,
        com.sap.tc.cmi.model.ICMIModelClass genericModelClass) {        
        return new Response_CreateExportPrint((WServicePDF)typedModel,genericModelClass);
      }
    };
  }

  /**
  * getter for CreateExportPrintResponse: getter for the globally defined element in the model container with name and namespace as in WSDL
  */
  public CreateExportPrintResponse getCreateExportPrintResponse() {
    // The role matches the key "Response_createExportPrint.CreateExportPrintResponse", which
    // WServicePDF maps to element[6] of the second schema.
    return (CreateExportPrintResponse) getRelatedModelObject("CreateExportPrintResponse");
  }

  /**
  * setter for CreateExportPrintResponse: setter for the globally defined element in the model container with name and namespace as in WSDL
  */
  public void setCreateExportPrintResponse(CreateExportPrintResponse value) {
      // The setter and getter must use the same role string for the getter to return what was set.
      setRelatedModelObject("CreateExportPrintResponse",value);
  }

}
