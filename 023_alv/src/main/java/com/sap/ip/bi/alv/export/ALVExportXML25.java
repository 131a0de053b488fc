/*
 * Concrete ALV 2.5 XML export. The inherited export() builds mDocument, lets the table collector
 * fill it from the row iterator, and then calls the createXML() defined here, which turns the
 * finished document into indented XML bytes; the bytes that export() returns therefore come from
 * this class. The title, web resource type and file name replace the null values of
 * ALVExportXMLBase25 with fixed ones. Both constructors only forward their arguments and differ
 * only in whether a merge rule repository is supplied.
 */
package com.sap.ip.bi.alv.export;

import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.export.wdp.IPrivateALVExport;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.io.ByteArrayOutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class ALVExportXML25 extends ALVExportXMLBase25{
  
    /**
   * c'tor of  ALVExportXML25
   * @param iExportComp component reference
   * @param iNode node, that should be exported
   * @param iRowIterator iterator, to access given node
   * @param iALVSettings holds the settings of the structure
   * @param iTOL top of list content
   * @param iEOL end of list content
   * @param iFlavour XML flavour
   */
  public ALVExportXML25(final IPrivateALVExport iExportComp, final IWDNode iNode,
      final IDataTableIterator iRowIterator, final ALVSettings iALVSettings,
      final ALVFormContent iTOL, final ALVFormContent iEOL, final String iFlavour) {
    // No merge rule repository is given here, so the base field mergeRuleRep stays null and
    // export() passes null to ALVXMLInfo.
    super(iExportComp, iNode, iRowIterator, iALVSettings, iTOL, iEOL, iFlavour);
  }
  
  /**
   * c'tor of  ALVExportXML25
   * @param iExportComp component reference
   * @param iNode node, that should be exported
   * @param iRowIterator iterator, to access given node
   * @param iALVSettings holds the settings of the structure
   * @param iTOL top of list content
   * @param iEOL end of list content
   * @param mergeRep personalization merge rule repository
   * @param iFlavour XML flavour
   */
  public ALVExportXML25(final IPrivateALVExport iExportComp, final IWDNode iNode,
      final IDataTableIterator iRowIterator, final ALVSettings iALVSettings,
      final ALVFormContent iTOL, final ALVFormContent iEOL, final IPersonalizationMergeRuleRepository mergeRep, final String iFlavour) {
    // The base stores mergeRep after running its other constructor, and export() later passes it
    // to ALVXMLInfo.
    super(iExportComp, iNode, iRowIterator, iALVSettings, iTOL, iEOL, mergeRep, iFlavour);
  }


  /*
   * ======================================================================
   * Properties
   * ======================================================================
   */

  /**
   * Internal Name of the Export Module
   * @return the export format as string
   */
  public String getTitle() {
    return "Export nach XML";
  }

  /**
   * @return mimetype welche der Controller verwendet
   */
  public WDWebResourceType getMimeType() {
    return WDWebResourceType.XML;
  }

  /**
   * Dateinamewelcher der Conntroller beim anbieten vorschlägt
   * @return dateiname
   */
  public String getFileName() {
    return "export.xml"; 
  };

  /**
   * Erzeugt des XML-Stream
   * @return xml stream als byte[]
   */
  public byte[] createXML() {
    try {
      // mDocument is set only by export(). Before that it is null and this call throws
      // NullPointerException, so createXML needs export() to have run first.
      mDocument.getDocumentElement();
      final ByteArrayOutputStream stream =  new ByteArrayOutputStream();
      final Source in = new DOMSource(mDocument);
      final Result out = new StreamResult(stream);
      final TransformerFactory tFact = TransformerFactory.newInstance();
      final Transformer trans = tFact.newTransformer();
      // Without a stylesheet the transformer copies the document as it is, and INDENT=yes adds
      // only whitespace.
      trans.setOutputProperty (OutputKeys.INDENT, "yes");
      trans.transform(in, out);

      if (stream == null) {
        return null;
      }

      return stream.toByteArray();
    }
    catch (final javax.xml.transform.TransformerConfigurationException ex) {
      return null;
    }
    catch (final TransformerException ex) {
      return null;
    }
  }
}
