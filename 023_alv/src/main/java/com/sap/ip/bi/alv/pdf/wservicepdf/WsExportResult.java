package com.sap.ip.bi.alv.pdf.wservicepdf;

/**
 * Represents an <b>Object</b> attribute of type "WsExportResult"<br>
 */
public final class WsExportResult extends com.sap.tc.webdynpro.model.webservice.gci.WSTypedModelClass {

  /**
   * The name must match the registration in WServicePDF, where MC_NAME_MAPPING reaches it from the
   * QName {urn:com.sap.ip.bi.webdynpro.alv.pdf}WsExportResult.
   */
  public WsExportResult(WServicePDF modelInstance) {
    super(modelInstance, "WsExportResult");
  }

  public WServicePDF getModelInstance() {
    return (WServicePDF)associatedModel();
  }

  private WsExportResult(WServicePDF modelInstance,
    com.sap.tc.cmi.model.ICMIModelClass genericModelClass) {
    super(modelInstance, genericModelClass);
  }

  static com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory createModelClassFactory() {
    return new com.sap.tc.webdynpro.model.webservice.gci.IWSTypedModelClassFactory() {
      public com.sap.tc.cmi.model.ICMIModelClass createModelClass(
        com.sap.tc.webdynpro.model.webservice.gci.WSTypedModel typedModel,
        com.sap.tc.cmi.model.ICMIModelClass genericModelClass) {        
        return new WsExportResult((WServicePDF)typedModel,genericModelClass);
      }
    };
  }

    /**
    * getter for "ErrorMessage"
    * @return result of type "string"
    */
    public String getErrorMessage() {
        // Attribute names are exact strings shared by getter and setter. The cast throws
        // ClassCastException if the stored value is not a String.
        return  (String)super.getAttributeValue("ErrorMessage");
    }

    /**
    * setter for "ErrorMessage"
    * @param value of type "string"
    */
    public void setErrorMessage(String value) {
        super.setAttributeValue("ErrorMessage",value);
    }

    /**
    * getter for "PdfBinaryContent"
    * @return result of type "hexBinary"
    */
    public byte[] getPdfBinaryContent() {
        // hexBinary content comes back as a byte array; the cast throws ClassCastException for any
        // other stored type.
        return  (byte[])super.getAttributeValue("PdfBinaryContent");
    }

    /**
    * setter for "PdfBinaryContent"
    * @param value of type "hexBinary"
    */
    public void setPdfBinaryContent(byte[] value) {
        super.setAttributeValue("PdfBinaryContent",value);
    }

    /**
    * getter for "PdfMimeType"
    * @return result of type "string"
    */
    public String getPdfMimeType() {
        return  (String)super.getAttributeValue("PdfMimeType");
    }

    /**
    * setter for "PdfMimeType"
    * @param value of type "string"
    */
    public void setPdfMimeType(String value) {
        super.setAttributeValue("PdfMimeType",value);
    }

    /**
    * getter for "PrintBinaryContent"
    * @return result of type "hexBinary"
    */
    public byte[] getPrintBinaryContent() {
        // The print content and its mime type are attributes separate from the Pdf pair; neither
        // pair's getters read the other.
        return  (byte[])super.getAttributeValue("PrintBinaryContent");
    }

    /**
    * setter for "PrintBinaryContent"
    * @param value of type "hexBinary"
    */
    public void setPrintBinaryContent(byte[] value) {
        super.setAttributeValue("PrintBinaryContent",value);
    }

    /**
    * getter for "PrintMimeType"
    * @return result of type "string"
    */
    public String getPrintMimeType() {
        return  (String)super.getAttributeValue("PrintMimeType");
    }

    /**
    * setter for "PrintMimeType"
    * @param value of type "string"
    */
    public void setPrintMimeType(String value) {
        super.setAttributeValue("PrintMimeType",value);
    }

    /**
    * getter for "Successful"
    * @return result of type "boolean"
    */
    public boolean getSuccessful() {
        // Returns a primitive, so unlike the other getters it can never yield null.
        return super.getAttributeValueAsBoolean("Successful");
    }

    /**
    * setter for "Successful"
    * @param value of type "boolean"
    */
    public void setSuccessful(boolean value) {
        super.setAttributeValueAsBoolean("Successful",value);
    }

}
