package com.sap.ip.bi.alv.export;

import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.export.wdp.IPrivateALVExport;
import com.sap.ip.bi.alv.xml.ALVXMLImageInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.services.sal.url.api.WDURLGenerator;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashMap;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Element;

/**
 * Handler for MS Excel MHTML.
 */
public class ALVExportMHTML extends ALVExportXMLBase25 {

  /** 
   * Constructor of this class.
   * @param iExportComp ALV export component calling this class
   * @param iNode the ALV data node
   * @param iRowIterator the data iterator
   * @param iALVSettings ALVSettings instance including columns to be exported
   * @param iTOL Top-Of-List form (optional)
   * @param iEOL End-Of-List form (optional)
   */  
  public ALVExportMHTML(IPrivateALVExport iExportComp, IWDNode iNode,
                        IDataTableIterator iRowIterator, ALVSettings iALVSettings,
                        ALVFormContent iTOL, ALVFormContent iEOL) {
    // This constructor takes no merge repository. Both constructors pass the same format string,
    // "C1F0R1".
    super(iExportComp, iNode, iRowIterator, iALVSettings, iTOL, iEOL, "C1F0R1"); 
  }
  
  public ALVExportMHTML(IPrivateALVExport iExportComp, IWDNode iNode,
                        IDataTableIterator iRowIterator, ALVSettings iALVSettings,
                        ALVFormContent iTOL, ALVFormContent iEOL, 
                        IPersonalizationMergeRuleRepository mergeRep) {
    super(iExportComp, iNode, iRowIterator, iALVSettings, iTOL, iEOL, mergeRep, "C1F0R1"); 
  }  

  /** 
   * Get the export handlers title, e.g. "MHTML"
   * @return title of export
   */
  @Override
  public String getTitle(){
    return "Export nach Excel";     // $JL-NLS$
  }

  /**
   * Get the mime type of the MHTML export
   * @return mime type of MHTML
   */
  @Override
  public WDWebResourceType getMimeType(){
    return WDWebResourceType.XLS;
  }

  /** 
   * Get the default file name for the export
   * @return default file nmae for the export
   */
  @Override
  public String getFileName(){
    return DEFAULT_MHTML_OUTPUT_FILENAME;
  }
  
  /**
   * Create the MHTML export.
   * The XML document created by the super class is transformed to MHTML using
   * a XSLTStylesheet.
   * @see com.sap.ip.bi.alv.export.ALVExportXMLBase25
   * @return byte[] xml content of the document
   */
  @Override
  public byte[] createXML() {
    try {
      // The stylesheet is read from the component's resource directory. If the file is missing,
      // newTransformer throws and the method returns null.
      String path = WDURLGenerator.getResourcePath(mExportComp.wdGetAPI().getDeployableObjectPart());
      path = path + "/transform_alv_to_mhtml.xsl";    // $JL-NLS$
          
      Element rootElement = mDocument.getDocumentElement();
      Source xml = new DOMSource(rootElement);
      Source xslt = new StreamSource(new File(path));
      TransformerFactory factory = TransformerFactory.newInstance();
      Transformer tr = factory.newTransformer(xslt);
      // The transformer writes characters into the Writer below, so the bytes are encoded by that
      // writer's UTF-8. Keep the writer, this property and the charset header of the HTML part the
      // same.
      tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");   // $JL-STRING_REF$
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      OutputStreamWriter writer = new OutputStreamWriter(stream, "UTF-8");
      // Order matters: MIME header, opening delimiter, HTML part header, then the transformed HTML
      // body, the image parts and the closing delimiter, all through one writer.
      writer.write(
          "MIME-Version: 1.0\r\nX-Document-Type: Worksheet\r\nContent-Type: multipart/related;"     // $JL-NLS$
          + " boundary=\"----=_NextPart_01C5084F.FEF9A7A0\"" );    // $JL-NLS$
        
      // A delimiter line is "--" plus the boundary. The boundary starts with four dashes, so each
      // delimiter starts with six. Any change to the boundary must be made in every delimiter.
      writer.write(
          "\r\n\r\n------=_NextPart_01C5084F.FEF9A7A0" );    // $JL-NLS$
      
      writer.write(
          "\r\nContent-Location: file:///C:/Mappe1.htm" 
          + "\r\nContent-Transfer-Encoding: text/html"     // $JL-NLS$
          + "\r\nContent-Type: text/html; charset=\"utf-8\"" 
          + "\r\n\r\n"  );    // $JL-NLS$
      
      Result result = new StreamResult(writer);
      tr.transform(xml, result);   
      
      // add images
      HashMap<String, ALVXMLImageInfo> imageList = getImages();
      // With no image map, or an empty one, only the HTML part is written.
      if ( imageList != null ) {
        Collection<String> imageKeys = imageList.keySet();

        /* process each image from the map */
        if ( imageList.size() > 0 ) {
          for ( String imgName : imageKeys ) {
            ALVXMLImageInfo imageInfo = imageList.get(imgName);            
            String id = imageInfo.getImageId();

            // get the binary image data and write it as a base64 part

            byte[] rawData = mInfo.getImageCollector().getImageRawData(imgName);

            if ( rawData != null ) {
              writer.write(
                  "\r\n\r\n------=_NextPart_01C5084F.FEF9A7A0"         // $JL-NLS$
                  + "\r\nContent-Location: file:///C:/image"         // $JL-NLS$
                  + id 
                  + ".gif"                                            // $JL-NLS$
                  + "\r\n" );                                         // $JL-NLS$
              writer.write(                                     
                  "Content-Transfer-Encoding: base64"                                       // $JL-NLS$
                  + "\r\nContent-Type: image/"                                               // $JL-NLS$
                  + mInfo.getImageCollector().getImageFormat(rawData)
                  + "\r\n\r\n"                                        // $JL-NLS$
                  );           
              // write the content
              writer.write( Base64.getString(Base64.encode(rawData)) );
            }
          }; // end of for
        } // end of if          
      } // end of if imageList != null

      // The closing delimiter adds a trailing "--" after the boundary.
      writer.write(            
          "\r\n\r\n------=_NextPart_01C5084F.FEF9A7A0--");    // $JL-NLS$
      // Flush before reading the buffer; otherwise characters still held by the writer would be
      // missing from the returned bytes.
      writer.flush();  
      writer.close();

      return stream.toByteArray();
    }
    catch (UnsupportedEncodingException ex) {
    }
    catch (TransformerConfigurationException ex) {
    }
    catch (TransformerException ex) {
    }
    catch (IOException ex) {
    }
    // Every caught exception ends here, so any failure yields null without logging.
    return null;
  }
  
  /**
   * Fixed name: every MHTML export is offered as export.xls with the XLS type.
   */
  private static final String DEFAULT_MHTML_OUTPUT_FILENAME = "export.xls";     // $JL-NLS$

}
