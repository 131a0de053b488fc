package com.sap.ip.bi.alv.export;

import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.export.wdp.IPrivateALVExport;
import com.sap.ip.bi.alv.xml.ALVXMLImageInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.util.HashMap;

/**
 * Abstract base class for export handlers. It implements functionality common
 * to all export handlers.<br>
 * This class is used by ALVExport to create third party export formats
 * (other than SALVL).
 */
public abstract class ALVExportBase {

  /**
   * Constructor
   * @param iExportComp ALV export component calling this class
   * @param iNode the ALV data node
   * @param iRowIterator the data itertor
   * @param iALVSettings ALVSettings instance including list of columns to be exported
   * @param iEOL End-Of-List form (may be null)
   */
  protected ALVExportBase(IPrivateALVExport iExportComp, IWDNode iNode, 
                          IDataTableIterator iRowIterator, ALVSettings iALVSettings, 
                          ALVFormContent iTOL, ALVFormContent iEOL){
    // Store values in members
    mExportComp = iExportComp;
    // Stores the references as given, with no checks. A null node, iterator or settings only
    // surfaces when a subclass uses it; both forms may be null. The merge repository is not kept
    // here.
    mALVSettings = iALVSettings;
    mRowIterator = iRowIterator;
    mNode = iNode;
    mEOL = iEOL;
    mTOL = iTOL;
  }

    
  /**
   * Returns the byte stream.<br>
   * Must be implemented by sub-classes.
   * @return byte array of the export stream
   */
  public byte[] export(){
    // The default returns null. ALVExport turns a null result into a null input stream or returns
    // the null array to its caller.
    return null;
  }

  /** 
   * Returns the export handlers title (e.g. "MHTML")<br>
   * Must be implemented by sub-classes.
   * @return title of the export handler (e.g. "MHTML")
   */
  public String getTitle(){
    return null;
  }

  /** 
   * Returns the MIME type of the export stream.<br>
   * Must be implemented by sub-classes.
   * @see com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType
   * @return mime type of the export stream (e.g. "application/msexcel")
   */
  public WDWebResourceType getMimeType(){
    // These defaults return null. ALVExport passes getFileName and getMimeType straight to
    // WDResourceFactory.createResource.
    return null;
  }

  /** 
   * Returns the suggested default file name of the export file (includes
   * its format extension (.xls).<br>
   * Must be implemented by sub-classes.
   * @return file name of the export file (e.g. "export.xls")
   */
  public String getFileName(){
    return null;
  }
   
  /** 
   * Returns all image info objects.
   * @return List of ALVXMLImageInfo instances.
   */  
  public HashMap<String, ALVXMLImageInfo> getImages(){
      // Null means no images. ALVExportMHTML checks for null before iterating.
      return null;
  } 
 
  /** 
   * Abstract method which must be implemented by framework dependent sub-classes.
   * This method is used to collect generated images (i.e. store them in the web resource
   * manager).
   * @param imageName name of the image
   * @return the generated image identifier
   */
  public abstract String collectImage(String imageName);

  /**
   * Handle to the ALVExport component calling this class.
   */
  protected IPrivateALVExport mExportComp;
  
  /**
   * ALV data iterator (provided by the calling class/component).<br>
   * Contains the data to be exported.
   */
  protected IDataTableIterator mRowIterator;
  
  /**
   * ALV settings (provided by the calling class/component).<br>
   * Contains the settings of the data to be exported.
   */
  protected ALVSettings mALVSettings;    
  
  /**
   * ALV Data node instance (provided by the calling class/component).<br>
   * Contains the data to be exported.
   */
  protected IWDNode mNode;

  /**
   * Top-Of-List form (provided by the calling class/component).<br>
   * Used for printing header information on the ALV list.<br>
   * May be skipped in the export stream.
   */
  protected ALVFormContent mTOL = null;     

  /**
   * End-Of-List form (provided by the calling class/component).<br>   
   * Used for printing information below the ALV list (result data rows).<br>
   * May be skipped in the export stream.
   */
  protected ALVFormContent mEOL = null;  
}
