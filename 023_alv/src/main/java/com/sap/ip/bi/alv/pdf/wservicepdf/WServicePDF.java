/*
 * Builds the typed web-service model that ties the generated request, response and result model
 * classes to one WSDL interface. Static fields hold the WSDL location, destination names,
 * interface QName and namespace mapping. Static blocks run in textual order and fill three maps:
 * schema QNames to model class names, anonymous property paths to schema QNames, and construction
 * parameters. The same blocks register one factory per model class with the typed model info. The
 * public constructor passes all of this to the superclass; class initialization completes before
 * any constructor runs, so every map is already full.
 */
package com.sap.ip.bi.alv.pdf.wservicepdf;

/**
 * Provides access to the WSDL-based web service model WServicePDF.
 */
public final class WServicePDF extends com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel  {

  // DESIGN TIME WSDL URL
  private static final String DESIGN_TIME_WSDL_URL = "http://wsdl-host.example:50000/wsalvpdf/Config1?wsdl";

  // METADATA DESTINATION
  private static final String METADATA_DESTINATION = "SALV_WD_EXPORT_PDF";

  // DEFAULT EXECUTION DESTINATION
  private static final String DEFAULT_EXECUTION_DESTINATION = "SALV_WD_EXPORT_PDF";

  // WSDL INTERFACE QNAME
  private static final String INTERFACE_QNAME_NAMESPACE = "urn:wsalvpdfWsd/wsalvpdfVi/document";
  private static final String INTERFACE_QNAME_LOCALPART = "wsalvpdfVi_Document";

  // NAMESPACE MAPPING
  private static final String NAMESPACE_MAPPING_AS_STRING =
        "urn%3Acom.sap.ip.bi.webdynpro.alv.pdf,,http%3A%2F%2Fsap.com%2Ftc%2Fwebdynpro%2Fmodel%2Fwebservice,,urn%3AwsalvpdfVi,";

  /**
   * The tested literal is non-empty, so the condition is false and the QName is always built, with
   * the same namespace and local part as the two INTERFACE_QNAME constants above.
   */
  private static final javax.xml.namespace.QName interfaceQName =
    ("wsalvpdfVi_Document" == null) || "".equals("wsalvpdfVi_Document")
    ? null
    : new javax.xml.namespace.QName("urn:wsalvpdfWsd/wsalvpdfVi/document","wsalvpdfVi_Document");

  // MODEL CLASS NAME MAPPING
  private static final java.util.Map MC_NAME_MAPPING = new java.util.HashMap();
  /**
   * This is declared above the first static block because that block calls registerModelClass on
   * it; Java rejects a simple-name read of a static field in a static block placed before the
   * field's declaration.
   */
  private static final com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelInfo TYPED_MODEL_INFO = createTypedModelInfo();
  static {
    // Anonymous complex types have no name, so each key's local part is an XPath to its element in
    // the second schema; for example, element[1] maps to CreateExport and element[2] to
    // CreateExportResponse. Because this is a HashMap, the order of the puts does not matter.
    MC_NAME_MAPPING.put(new javax.xml.namespace.QName("urn:wsalvpdfVi","/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[1]/xs:complexType"),"CreateExport");
    MC_NAME_MAPPING.put(new javax.xml.namespace.QName("urn:wsalvpdfVi","/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[3]/xs:complexType"),"CreateExportPdf");
    MC_NAME_MAPPING.put(new javax.xml.namespace.QName("urn:wsalvpdfVi","/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[4]/xs:complexType"),"CreateExportPdfResponse");
    MC_NAME_MAPPING.put(new javax.xml.namespace.QName("urn:wsalvpdfVi","/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[5]/xs:complexType"),"CreateExportPrint");
    MC_NAME_MAPPING.put(new javax.xml.namespace.QName("urn:wsalvpdfVi","/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[6]/xs:complexType"),"CreateExportPrintResponse");
    MC_NAME_MAPPING.put(new javax.xml.namespace.QName("urn:wsalvpdfVi","/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[2]/xs:complexType"),"CreateExportResponse");
    // Named wrapper types in the webservice namespace use a lower-case operation name, for example
    // Request_createExport, which maps to the class name with a capital C, Request_CreateExport.
    MC_NAME_MAPPING.put(new javax.xml.namespace.QName("http://sap.com/tc/webdynpro/model/webservice","Request_createExport"),"Request_CreateExport");
    MC_NAME_MAPPING.put(new javax.xml.namespace.QName("http://sap.com/tc/webdynpro/model/webservice","Request_createExportPdf"),"Request_CreateExportPdf");
    MC_NAME_MAPPING.put(new javax.xml.namespace.QName("http://sap.com/tc/webdynpro/model/webservice","Request_createExportPrint"),"Request_CreateExportPrint");
    MC_NAME_MAPPING.put(new javax.xml.namespace.QName("http://sap.com/tc/webdynpro/model/webservice","Response_createExport"),"Response_CreateExport");
    MC_NAME_MAPPING.put(new javax.xml.namespace.QName("http://sap.com/tc/webdynpro/model/webservice","Response_createExportPdf"),"Response_CreateExportPdf");
    MC_NAME_MAPPING.put(new javax.xml.namespace.QName("http://sap.com/tc/webdynpro/model/webservice","Response_createExportPrint"),"Response_CreateExportPrint");
    // WsExportResult is the only named type from the urn:com.sap.ip.bi.webdynpro.alv.pdf
    // namespace, and its class name equals its type name.
    MC_NAME_MAPPING.put(new javax.xml.namespace.QName("urn:com.sap.ip.bi.webdynpro.alv.pdf","WsExportResult"),"WsExportResult");

    // The 13 registrations use exactly the 13 class names that appear as values in
    // MC_NAME_MAPPING. Each factory builds its class through the private two-argument constructor
    // and casts the typed model to WServicePDF.
    TYPED_MODEL_INFO.registerModelClass(
    CreateExport.createModelClassFactory(),
    "CreateExport");
    TYPED_MODEL_INFO.registerModelClass(
    CreateExportPdf.createModelClassFactory(),
    "CreateExportPdf");
    TYPED_MODEL_INFO.registerModelClass(
    CreateExportPdfResponse.createModelClassFactory(),
    "CreateExportPdfResponse");
    TYPED_MODEL_INFO.registerModelClass(
    CreateExportPrint.createModelClassFactory(),
    "CreateExportPrint");
    TYPED_MODEL_INFO.registerModelClass(
    CreateExportPrintResponse.createModelClassFactory(),
    "CreateExportPrintResponse");
    TYPED_MODEL_INFO.registerModelClass(
    CreateExportResponse.createModelClassFactory(),
    "CreateExportResponse");
    TYPED_MODEL_INFO.registerModelClass(
    Request_CreateExport.createModelClassFactory(),
    "Request_CreateExport");
    TYPED_MODEL_INFO.registerModelClass(
    Request_CreateExportPdf.createModelClassFactory(),
    "Request_CreateExportPdf");
    TYPED_MODEL_INFO.registerModelClass(
    Request_CreateExportPrint.createModelClassFactory(),
    "Request_CreateExportPrint");
    TYPED_MODEL_INFO.registerModelClass(
    Response_CreateExport.createModelClassFactory(),
    "Response_CreateExport");
    TYPED_MODEL_INFO.registerModelClass(
    Response_CreateExportPdf.createModelClassFactory(),
    "Response_CreateExportPdf");
    TYPED_MODEL_INFO.registerModelClass(
    Response_CreateExportPrint.createModelClassFactory(),
    "Response_CreateExportPrint");
    TYPED_MODEL_INFO.registerModelClass(
    WsExportResult.createModelClassFactory(),
    "WsExportResult");
  }

  // MODEL CONSTRUCTION PARAMETERS
  private static final java.util.Map MODEL_CONSTRUCTION_PARAMS = new java.util.HashMap();

  // ANONYMOUS MODEL CLASS RELATIVE PATHS
  private static final java.util.Map<String, javax.xml.namespace.QName> ANONYMOUS_MC_REL_PATHS =
    new java.util.HashMap<String, javax.xml.namespace.QName>();
  static {
    // Keys take the form {namespace}Wrapper.Property and values repeat the XPath QNames used in
    // MC_NAME_MAPPING. For example, Request_createExport.CreateExport resolves to element[1],
    // which that map turns into CreateExport. Only the six anonymous types appear here.
    ANONYMOUS_MC_REL_PATHS.put(
      "{http://sap.com/tc/webdynpro/model/webservice}Request_createExport.CreateExport",
        new javax.xml.namespace.QName(
          "urn:wsalvpdfVi",
          "/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[1]/xs:complexType"));
  }
  static {
    ANONYMOUS_MC_REL_PATHS.put(
      "{http://sap.com/tc/webdynpro/model/webservice}Request_createExportPdf.CreateExportPdf",
        new javax.xml.namespace.QName(
          "urn:wsalvpdfVi",
          "/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[3]/xs:complexType"));
  }
  static {
    ANONYMOUS_MC_REL_PATHS.put(
      "{http://sap.com/tc/webdynpro/model/webservice}Response_createExportPdf.CreateExportPdfResponse",
        new javax.xml.namespace.QName(
          "urn:wsalvpdfVi",
          "/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[4]/xs:complexType"));
  }
  static {
    ANONYMOUS_MC_REL_PATHS.put(
      "{http://sap.com/tc/webdynpro/model/webservice}Request_createExportPrint.CreateExportPrint",
        new javax.xml.namespace.QName(
          "urn:wsalvpdfVi",
          "/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[5]/xs:complexType"));
  }
  static {
    ANONYMOUS_MC_REL_PATHS.put(
      "{http://sap.com/tc/webdynpro/model/webservice}Response_createExportPrint.CreateExportPrintResponse",
        new javax.xml.namespace.QName(
          "urn:wsalvpdfVi",
          "/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[6]/xs:complexType"));
  }
  static {
    // element[2] is the anonymous response type of the plain export operation and matches the
    // CreateExportResponse entry in MC_NAME_MAPPING.
    ANONYMOUS_MC_REL_PATHS.put(
      "{http://sap.com/tc/webdynpro/model/webservice}Response_createExport.CreateExportResponse",
        new javax.xml.namespace.QName(
          "urn:wsalvpdfVi",
          "/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[2]/xs:complexType"));
  }
  static {
    // All three parameters are passed as strings, including importTimeStamp as "0". This block
    // runs after the field's declaration, so the map already exists when it is filled.
    MODEL_CONSTRUCTION_PARAMS.put("serviceReferenceID", "");
    MODEL_CONSTRUCTION_PARAMS.put("applicationName", "");
    MODEL_CONSTRUCTION_PARAMS.put("importTimeStamp", "0");
  }

  // construct the WServicePDF
  public WServicePDF() {
    // The argument order must follow the superclass constructor's parameter list. Swapping the two
    // destination strings would compile without error, because both are Strings and here both hold
    // the same value.
    super(
      DESIGN_TIME_WSDL_URL,
      METADATA_DESTINATION,
      interfaceQName,
      NAMESPACE_MAPPING_AS_STRING,
      MC_NAME_MAPPING,
      DEFAULT_EXECUTION_DESTINATION,
      TYPED_MODEL_INFO,
      MODEL_CONSTRUCTION_PARAMS,
      ANONYMOUS_MC_REL_PATHS);
  }

}
