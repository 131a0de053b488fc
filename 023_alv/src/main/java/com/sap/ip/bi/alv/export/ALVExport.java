package com.sap.ip.bi.alv.export;

import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.export.wdp.IPrivateALVExport;
import com.sap.ip.bi.alv.export.wdp.IPublicALVExport;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

/**
 * Controller class for the ALVExport component. Provides backend export
 * functions for ALV data.
 */
public class ALVExport implements java.io.Serializable {

  /**
   * @see java.io.Serializable
   */
  private static final long serialVersionUID = -3949498124668957549L;

  /**
   * Logger instance used by this class.
   */
  private static final Location logger = Location.getLocation(ALVExport.class);

  static {
    // Runs once when the class is loaded. It writes the id string at info level to the Web Dynpro
    // location, not to this class's logger.
    String id = "$Id$"; 
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  
  
  private final IPrivateALVExport wdThis;
  private final IPublicALVExport.IContextNode wdContext;
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdControllerAPI;
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI;
  /**
   * Caches the context and API handles of the given controller, so an instance serves only that
   * one ALVExport controller.
   */
  public ALVExport(IPrivateALVExport controller) {
    this.wdThis = controller;
    this.wdContext = controller.wdGetContext();
    this.wdControllerAPI = controller.wdGetAPI();
    // This is the component of the controller API. downloadBexAnalyzer uses its window manager to
    // open the analyzer window.
    this.wdComponentAPI = controller.wdGetAPI().getComponent();
  }

  /**
   * Hook method called to initialize controller (called during
   * instantiation). May be redefined but must not be called by
   * application.
   */
  public void wdDoInit(){
    //@@begin wdDoInit()
    //@@end
  }

  /**
   * Hook method called to clean up controller (called during destruction
   * of controller instance). May be redefined but must not be called by
   * application.
   */
  public void wdDoExit(){
    //@@begin wdDoExit()
    //@@end
  }

  /**
   * Hook method called to process additional action.
   * May be redefined but must not be called by application.
   */
  public void wdDoPostProcessing(boolean isCurrentRoot){
  int i = 0; i++;
  //@@begin wdDoPostProcessing(boolean isCurrentRoot)
  //@@end
  }

  

  /**
   * Hook method called to process action to be performed before a new
   * navigation. May be redefined but must not be called by application.
   */
  public void wdDoBeforeNavigation(boolean isCurrentRoot){
  int i = 0; i++;
  //@@begin wdDoBeforeNavigation(boolean isCurrentRoot)
  //@@end
  }

  /**
   * Hook method called when the application state changes.
   * May be redefined but must not be called by application.
   */
  public void wdDoApplicationStateChange(com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo stateChangeInfo, com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn stateChangeReturn){
    //@@begin wdDoApplicationStateChange(IWDApplicationStateChangeInfo stateChangeInfo, IWDApplicationStateChangeReturn stateChangeReturn)
    //@@end
  }

  // *********************************************************************
  // * synchronous interfaces
  // *********************************************************************

  /**
   * Returns an MHTML export stream.
   * @param iALVSettings ALVSettings
   * @param iNode the ALV data node
   * @param iRowIterator the data iterator
   * @param iTOL Top-Of-List form relevant to the data (may be null)
   * @param iEOL End-Of-List form relevant to the data (may be null)
   * @return byte[] MHTML export stream
   */
  public byte[] getExcelExportStream(ALVSettings iALVSettings, IWDNode iNode, com.sap.ip.bi.alv.common.IDataTableIterator iRowIterator, 
    ALVFormContent iTOL, ALVFormContent iEOL, IPersonalizationMergeRuleRepository mergeRep){
    // The stream callbacks below ignore their element argument and build their exporters from
    // these fields. Every synchronous call therefore replaces the data a later callback will
    // render.
    mALVSettings = iALVSettings;
    mNode = iNode;
    mRowIterator = iRowIterator;
    mTOL = iTOL;
    mEOL = iEOL; // $JL-PHASE_DECL$
    this.mergeRep = mergeRep;
    
    // Always MHTML here, whatever exportType setting getExportExcelInputStream reads.
    ALVExportMHTML export = new ALVExportMHTML(wdThis, mNode, mRowIterator, mALVSettings, mTOL, mEOL, mergeRep);
    byte[] xmlString = export.export();

    return xmlString;
  }

  /**
   * Returns XML export stream.
   * @param iALVSettings ALVSettings
   * @param iNode the ALV data node
   * @param iRowIterator the data iterator
   * @param iTOL Top-Of-List form relevant to the data (may be null)
   * @param iEOL End-Of-List form relevant to the data (may be null)
   * @param iVersion target XBC-ALV version<br>
   * Allowed values:<br>
   *   "2.2"  // &lt;XBC-ALV version 2.2&gt;<br>
   *   "2.5"
   * @return byte[] XML export stream
   */
  public byte[] getXMLExportStream(ALVSettings iALVSettings, IWDNode iNode, com.sap.ip.bi.alv.common.IDataTableIterator iRowIterator, 
    ALVFormContent iTOL, ALVFormContent iEOL, String iVersion, IPersonalizationMergeRuleRepository mergeRep){
    mALVSettings = iALVSettings;
    mNode = iNode;
    mRowIterator = iRowIterator;
    mTOL = iTOL;
    mEOL = iEOL; // $JL-PHASE_DECL$
    this.mergeRep = mergeRep;
    
    ALVExportBase export = null;
    
    // Only the exact string "2.2" selects ALVExportXML, which gets no merge repository. "2.5", any
    // other value and null all use ALVExportXML25. Calling equals on the literal keeps a null
    // version from throwing.
    if ("2.2".equals(iVersion)) 
      export = new ALVExportXML(wdThis, mNode, mRowIterator, mALVSettings, mTOL, mEOL);                   // $JL-STRING_REF$
    else
      export = new ALVExportXML25(wdThis, mNode, mRowIterator, mALVSettings, mTOL, mEOL, mergeRep, "C1F0R1");  // $JL-STRING_REF$
      
    byte[] xmlString = export.export();
    
    return xmlString;
  }

  /**
   * Downloads an Excel file.
   * The download is performed within the current user session.
   * @param iALVSettings ALVSettings
   * @param iNode the ALV data node
   * @param iRowIterator the data iterator
   * @param iTOL Top-Of-List form relevant to the data (may be null)
   * @param iEOL End-Of-List form relevant to the data (may be null)
   * @return boolean true if download was successful
   */
  public boolean downloadExcel(ALVSettings iALVSettings, IWDNode iNode, com.sap.ip.bi.alv.common.IDataTableIterator iRowIterator, 
    ALVFormContent iTOL, ALVFormContent iEOL, IPersonalizationMergeRuleRepository mergeRep){
    // Same field update as the other download methods. The window handle is cleared here and is
    // not reassigned anywhere in this class.
    mWindow = null;
    mALVSettings = iALVSettings;
    mNode = iNode;
    mRowIterator = iRowIterator;
    mTOL = iTOL;
    mEOL = iEOL;
    this.mergeRep = mergeRep;
    
    // Only the file name and MIME type are taken from this exporter; its export() is not called
    // here.
    ALVExportMHTML exportXLS = new ALVExportMHTML(wdThis, iNode, iRowIterator, iALVSettings, iTOL, iEOL, mergeRep);

    // download Excel file
    IPublicALVExport.IExportElement elem = wdContext.nodeExport().currentExportElement();
    // The name must match the attribute of the export element in the context. Renaming it there
    // breaks this lookup.
    com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer attrExcel = elem.getAttributePointer("ExcelInputStream");    // $JL-STRING_REF$
    // The resource is bound to the attribute pointer, so its bytes come from the ExcelInputStream
    // attribute rather than from exportXLS. ODS, Office2003 and SO downloads follow the same
    // pattern with their own attributes.
    IWDResource resourceXLS = com.sap.tc.webdynpro.progmodel.api.WDResourceFactory.createResource(attrExcel, exportXLS.getFileName(), exportXLS.getMimeType());
    elem.setExcelResource(resourceXLS);

    // If the attribute yields no stream, the method returns false and no download is started.
    if (elem.getExcelInputStream() != null) {
      resourceXLS.download();
      return true;
    }
    else
      return false;
  }       

  /**
   * Downloads an XML file.
   * The download is performed within the current user session.
   * @param iALVSettings ALVSettings
   * @param iNode the ALV data node
   * @param iRowIterator the data iterator
   * @param iTOL Top-Of-List form relevant to the data (may be null)
   * @param iEOL End-Of-List form relevant to the data (may be null)
   * @return boolean true if download was successful
   */
  public boolean downloadXML(ALVSettings iALVSettings, IWDNode iNode, IDataTableIterator iRowIterator, 
    ALVFormContent iTOL, ALVFormContent iEOL, IPersonalizationMergeRuleRepository mergeRep){
    mWindow = null;
    mALVSettings = iALVSettings;
    mNode = iNode;
    mRowIterator = iRowIterator;
    mTOL = iTOL;
    mEOL = iEOL;
    this.mergeRep = mergeRep;
    
    // The format string is passed on unchanged. It differs from the "C1F0R1" used by
    // getExportXMLInputStream and the 2.5 branch of getXMLExportStream.
    ALVExportXML25 exportXML = new ALVExportXML25(wdThis, iNode, iRowIterator, iALVSettings, iTOL, iEOL, mergeRep, "C0S0S1S2F0R0D0");      // $JL-STRING_REF$

    // download XML file
    IPublicALVExport.IExportElement elem = wdContext.nodeExport().currentExportElement();
    com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer attrXML = elem.getAttributePointer("XMLInputStream");      // $JL-STRING_REF$
    IWDResource resourceXML = com.sap.tc.webdynpro.progmodel.api.WDResourceFactory.createResource(attrXML, exportXML.getFileName(), exportXML.getMimeType());
    elem.setXMLResource(resourceXML);

    if (elem.getXMLInputStream() != null) {
      resourceXML.download();
      return true;
    }
    else
      return false;
  }                                                                    

  /**
   * Downloads an ODS file.
   * The download is performed within the current user session.
   * @param iALVSettings ALVSettings
   * @param iNode the ALV data node
   * @param iRowIterator the data iterator
   * @param iTOL Top-Of-List form relevant to the data (may be null)
   * @param iEOL End-Of-List form relevant to the data (may be null)
   * @return boolean true if download was successful
   */
  public boolean downloadODS(ALVSettings iALVSettings, IWDNode iNode, com.sap.ip.bi.alv.common.IDataTableIterator iRowIterator, 
    ALVFormContent iTOL, ALVFormContent iEOL, IPersonalizationMergeRuleRepository mergeRep){
    mWindow = null;
    mALVSettings = iALVSettings;
    mNode = iNode;
    mRowIterator = iRowIterator;
    mTOL = iTOL;
    mEOL = iEOL;
    this.mergeRep = mergeRep;
    
    ALVExportODS exportODS = new ALVExportODS(wdThis, iNode, iRowIterator, iALVSettings, iTOL, iEOL, mergeRep);

    // download ODS file
    IPublicALVExport.IExportElement elem = wdContext.nodeExport().currentExportElement();
    com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer attrODS = elem.getAttributePointer("ODSInputStream");    // $JL-STRING_REF$
    IWDResource resourceODS = com.sap.tc.webdynpro.progmodel.api.WDResourceFactory.createResource(attrODS, exportODS.getFileName(), exportODS.getMimeType());
    elem.setODSResource(resourceODS);

    if (elem.getODSInputStream() != null) {
      resourceODS.download();
      return true;
    }
    else
      return false;
  }       

  /**
   * Downloads an Office2003 file.
   * The download is performed within the current user session.
   * @param iALVSettings ALVSettings
   * @param iNode the ALV data node
   * @param iRowIterator the data iterator
   * @param iTOL Top-Of-List form relevant to the data (may be null)
   * @param iEOL End-Of-List form relevant to the data (may be null)
   * @return boolean true if download was successful
   */
  public boolean downloadOffice2003(ALVSettings iALVSettings, IWDNode iNode, com.sap.ip.bi.alv.common.IDataTableIterator iRowIterator, 
    ALVFormContent iTOL, ALVFormContent iEOL, IPersonalizationMergeRuleRepository mergeRep){
    mWindow = null;
    mALVSettings = iALVSettings;
    mNode = iNode;
    mRowIterator = iRowIterator;
    mTOL = iTOL;
    mEOL = iEOL;
    this.mergeRep = mergeRep;
    
    ALVExportOffice2003 export2003 = new ALVExportOffice2003(wdThis, iNode, iRowIterator, iALVSettings, iTOL, iEOL, mergeRep);

    // download Office 2003 file
    IPublicALVExport.IExportElement elem = wdContext.nodeExport().currentExportElement();
    com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer attr2003 = elem.getAttributePointer("Office2003InputStream");    // $JL-STRING_REF$
    IWDResource resource2003 = com.sap.tc.webdynpro.progmodel.api.WDResourceFactory.createResource(attr2003, export2003.getFileName(), export2003.getMimeType());
    elem.setOffice2003Resource(resource2003);

    if (elem.getOffice2003InputStream() != null) {
      resource2003.download();
      return true;
    }
    else
      return false;
  }       

  /**
   * Downloads a Staroffice file.
   * The download is performed within the current user session.
   * @param iALVSettings ALVSettings
   * @param iNode the ALV data node
   * @param iRowIterator the data iterator
   * @param iTOL Top-Of-List form relevant to the data (may be null)
   * @param iEOL End-Of-List form relevant to the data (may be null)
   * @return boolean true if download was successful
   */
  public boolean downloadSO(ALVSettings iALVSettings, IWDNode iNode, com.sap.ip.bi.alv.common.IDataTableIterator iRowIterator, 
    ALVFormContent iTOL, ALVFormContent iEOL, IPersonalizationMergeRuleRepository mergeRep){
    mWindow = null;
    mALVSettings = iALVSettings;
    mNode = iNode;
    mRowIterator = iRowIterator;
    mTOL = iTOL;
    mEOL = iEOL;
    this.mergeRep = mergeRep;
    
    ALVExportSO exportSO = new ALVExportSO(wdThis, iNode, iRowIterator, iALVSettings, iTOL, iEOL, mergeRep);

    // download Staroffice file
    IPublicALVExport.IExportElement elem = wdContext.nodeExport().currentExportElement();
    com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer attrSO = elem.getAttributePointer("SOInputStream");   // $JL-STRING_REF$
    IWDResource resourceSO = com.sap.tc.webdynpro.progmodel.api.WDResourceFactory.createResource(attrSO, exportSO.getFileName(), exportSO.getMimeType());
    elem.setSOResource(resourceSO);

    if (elem.getSOInputStream() != null) {
      resourceSO.download();
      return true;
    }
    else
      return false;
  }       
 
  /**
   * Starts the BW Data Analyzer.
   * @param iALVSettings ALVSettings
   * @param iNode the ALV data node
   * @param iRowIterator the data iterator
   * @param iTOL Top-Of-List form relevant to the data (may be null)
   * @param iEOL End-Of-List form relevant to the data (may be null)
   * @return boolean true if download was successful
   */
  public boolean downloadBexAnalyzer(ALVSettings iALVSettings, IWDNode iNode, com.sap.ip.bi.alv.common.IDataTableIterator iRowIterator, 
    ALVFormContent iTOL, ALVFormContent iEOL, IPersonalizationMergeRuleRepository mergeRep){
    mWindow = null;
    mALVSettings = iALVSettings;
    mNode = iNode;
    mRowIterator = iRowIterator;
    mTOL = iTOL;
    mEOL = iEOL;
    this.mergeRep = mergeRep;
   
    // This string is downloadXML's string without its "R0" part. Unlike the other downloads, this
    // path exports synchronously and does not go through a context attribute.
    ALVExportXML25 exportXML = new ALVExportXML25(wdThis, iNode, iRowIterator, iALVSettings, iTOL, iEOL, mergeRep, "C0S0S1S2F0D0");   // $JL-STRING_REF$

    // Start the New Bex Analyser
    wdContext.nodeExport().currentExportElement();
   
    // The content is produced before the BI wrapper is checked, so it is built even when the model
    // lookup has failed.
    byte[] content = exportXML.export();
    
    // setup the BeX Analyzer controller with the correct data
    if (exportBI == null) {
      // Created once and kept for the life of this controller. If its model lookup failed at that
      // point, every later call gets a null URL and returns false.
      exportBI = new ALVExportBI();
    }   
    
    String url = exportBI.export(content);

    String title = "Title";     // $JL-NLS$
    // A null or empty URL means the analyzer could not be started; the method returns false.
    if (url != null && url.length() != 0) {   
      try {
        // Opened as a non-modal external window with the fixed title. Any exception while creating
        // or showing it yields false and is not logged.
        com.sap.tc.webdynpro.services.session.api.IWDWindow window = wdComponentAPI.getWindowManager().createNonModalExternalWindow(url, title);
        window.show();
        return true;
      } catch ( java.lang.Exception ex ) {        
        return false;
      } // end of try-catch
    }
    else
      return false;
  }  
  // *********************************************************************
  // * asynchronous interfaces
  // *********************************************************************

  /**
   * Callback method for backend exports
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDInputStream getExportExcelInputStream(IPublicALVExport.IExportElement element){
    // The element argument is not used. The exporter is built from the fields set by the last
    // download or stream call, and those fields are null before any such call.
    ALVExportBase export=null;
    byte[] xmlString = null;
    String exportType=null;
    try {   
      com.sap.tc.webdynpro.services.sal.deployment.api.IWDWebModule webModule = wdThis.wdGetAPI().getDeployableObjectPart().getWebModule();      
      // Read from the web module configuration on every call. A failed read is treated like a
      // missing entry, so the default MHTML export is used.
      exportType = com.sap.tc.webdynpro.services.sal.config.api.WDConfiguration.getConfiguration(webModule).getStringEntry("exportType");   // $JL-STRING_REF$
    } catch ( java.lang.Exception ex ) {
      exportType = null;  
    } // end of try-catch

    // no configured export type falls back to MHTML
    if ( exportType != null && !exportType.equals("MHTML") ) {  // $JL-STRING_REF$
      // Only "MHTML2002" selects this handler. Any other configured value except "MHTML",
      // including a different case, creates no exporter, and the method returns null.
      if ( exportType.equals("MHTML2002") ) { // $JL-STRING_REF$
        export = new ALVExportMHTML2002(wdThis, mNode, mRowIterator, 
                                        mALVSettings, mTOL, mEOL, mergeRep);
        xmlString = export.export();
      }  // end of if
    } else {
      // Used when the entry is missing, unreadable or exactly "MHTML".
      export = new ALVExportMHTML(wdThis, mNode, mRowIterator, 
                                  mALVSettings, mTOL, mEOL, mergeRep);
      xmlString = export.export();
    } // end of if else
    
    // A null export result gives a null stream, not an empty one.
    if (xmlString != null) {
      com.sap.tc.webdynpro.progmodel.api.IWDInputStream stream = com.sap.tc.webdynpro.progmodel.api.WDResourceFactory.createInputStream(xmlString);
      return stream;
    }
    else
      return null;
  }

  
  /**
   * Callback method for backend exports
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDInputStream getExportODSInputStream(IPublicALVExport.IExportElement element){
    // Built from the stored fields like the Excel callback; a null export result gives a null
    // stream.
    ALVExportODS export = new ALVExportODS(wdThis, mNode, mRowIterator, 
                                           mALVSettings, mTOL, mEOL, mergeRep);
    byte[] xmlString = export.export();

    if (xmlString != null) {
      com.sap.tc.webdynpro.progmodel.api.IWDInputStream stream = com.sap.tc.webdynpro.progmodel.api.WDResourceFactory.createInputStream(xmlString);
      return stream;
    }
    else
      return null;
  }
  
  /**
   * Callback method for backend exports
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDInputStream getExportOffice2003InputStream(IPublicALVExport.IExportElement element){
    ALVExportOffice2003 export = new ALVExportOffice2003(wdThis, mNode, mRowIterator, 
                                                         mALVSettings, mTOL, mEOL, mergeRep);
    byte[] xmlString = export.export();

    if (xmlString != null) {
      com.sap.tc.webdynpro.progmodel.api.IWDInputStream stream = com.sap.tc.webdynpro.progmodel.api.WDResourceFactory.createInputStream(xmlString);
      return stream;
    }
    else
      return null;
  }

  /**
   * Callback method for backend exports
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDInputStream getExportSOInputStream_1(IPublicALVExport.IExportElement element){
    ALVExportSO export = new ALVExportSO(wdThis, mNode, mRowIterator, 
                                         mALVSettings, mTOL, mEOL, mergeRep);
    byte[] xmlString = export.export();

    if (xmlString != null) {
      com.sap.tc.webdynpro.progmodel.api.IWDInputStream stream = com.sap.tc.webdynpro.progmodel.api.WDResourceFactory.createInputStream(xmlString);
      return stream;
    }
    else
      return null;
  }
     
  /**
   * Callback method for backend exports
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDInputStream getExportXMLInputStream(IPublicALVExport.IExportElement element){
    // Same format string as the default branch of getXMLExportStream; it differs from the string
    // used in downloadXML.
    ALVExportXML25 export = new ALVExportXML25(wdThis, mNode, mRowIterator, 
                                               mALVSettings, mTOL, mEOL, mergeRep, "C1F0R1");
    
    byte[] xmlString = export.export();

    if (xmlString != null) {
      com.sap.tc.webdynpro.progmodel.api.IWDInputStream stream = com.sap.tc.webdynpro.progmodel.api.WDResourceFactory.createInputStream(xmlString);
      return stream;
    }
    else
      return null;
  }
  
  /**
   * Handle to the export window.
   */
  protected IWDWindow mWindow = null;  

  /**
   * ALV Settings object instance (provided via context mapping).<br>
   * This instance contains the relevant ALV settings required for creating
   * a XML export stream.
   */
  protected ALVSettings mALVSettings = null;     

  /**
   * ALV Data node instance (provided via context mapping).<br>
   * Contains the data to be exported to XML.
   */
  protected IWDNode mNode = null;  
  
  /**
   * ALV Data node iterator instance (provided via context mapping).<br>
   * Contains the data to be exported to XML.
   */
  protected IDataTableIterator mRowIterator;

  /**
   * Top-Of-List form (provided via context mapping).<br>
   * Used for printing header information on the ALV list.<br>
   * May be skipped in the export stream.
   */
  protected ALVFormContent mTOL = null;     

  /**
   * End-Of-List form (provided via context mapping).<br>
   * Used for printing additional information below the ALV list.<br>
   * May be skipped in the export stream.
   */
  protected ALVFormContent mEOL = null;  
  
  /**
   * BeX Analyzer.
   */
  protected ALVExportBI exportBI = null; 
  
  /**
   * Personalization merge rule repostiory.
   */
  private IPersonalizationMergeRuleRepository mergeRep; // $JL-FIELD_NAME$
}
