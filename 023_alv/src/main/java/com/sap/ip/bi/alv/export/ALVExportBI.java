package com.sap.ip.bi.alv.export;

import com.sap.ip.bi.alv.export.xmlexchange.model.Salv_Bs_Xml_Exchange_Input;
import com.sap.ip.bi.alv.export.xmlexchange.model.XMLExchange;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelFactory;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;

/**
 * Class which wraps calls to the BI exchange RFCs.
 */
public class ALVExportBI {

  /**
   * Model Data Object for BAPI execution.
   */
  protected XMLExchange RFCModel;

  /**
   * Model node for the RFC structure/table parameter.
   */
  protected Salv_Bs_Xml_Exchange_Input exInput;

  /**
   * Default constructor which creates the model data object.
   */
  public ALVExportBI() {
    // Access the model.
    try { 
      // Any failure here leaves exInput null, so export() returns null for this instance's whole
      // life.
      RFCModel = (XMLExchange) WDModelFactory.getModelInstance(XMLExchange.class, 
                                                               WDModelScopeType.APPLICATION_SCOPE);
      exInput = new Salv_Bs_Xml_Exchange_Input(RFCModel);
    }
    catch (Exception e) {
      // ignored; export() then returns null
    }
  }

  /**
   * Returns the URL of the BeX Analyzer (as String) generated using the RFC function
   * Salv_Bs_Xml_Exchange_Input.
   * @param iData the alv data as byte stream rendered in the XML-SADL format
   */
  public String export(byte[] iData) {         
    String url = null;
    
    if ( exInput == null ) {
      return url;
    } // end of if    
    
    // The input object is shared across calls; each call overwrites the data before executing.
    exInput.setI_Data(iData);
    
    try {
      // An execution failure yields null, the same as an unavailable model. The URL read below may
      // itself be null or empty.
      exInput.execute();
    }
    catch (Exception e) {
      return null;
    }
    url = exInput.getOutput().getE_Url();
    
    return url;
  }
}
