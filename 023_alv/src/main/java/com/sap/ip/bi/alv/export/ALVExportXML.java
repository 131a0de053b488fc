/*
 * XML export type that fills in format details on top of ALVExportXMLBase: a fixed title, the XML
 * web resource type and a fixed suggested file name. Its createXML turns the inherited DOM
 * document mDocument into indented XML bytes through a JAXP transformer. Serialization failures
 * come back as null rather than as exceptions.
 */
package com.sap.ip.bi.alv.export;

import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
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

public class ALVExportXML extends ALVExportXMLBase {

  /*
   * ======================================================================
   * Properties
   * ======================================================================
   */

  public ALVExportXML(IPrivateALVExport iExportComp, IWDNode iNode, IDataTableIterator iRowIterator, 
                      ALVSettings iALVSettings, ALVFormContent iTOL, ALVFormContent iEOL) {
    // All arguments go unchanged to the base constructor, and this class keeps no state of its
    // own.
    super(iExportComp, iNode, iRowIterator, iALVSettings, iTOL, iEOL);
  }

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
      mDocument.getDocumentElement();
      ByteArrayOutputStream stream =  new ByteArrayOutputStream();
      Source in = new DOMSource(mDocument);
      Result out = new StreamResult(stream);
      TransformerFactory tFact = TransformerFactory.newInstance();
      // A transformer made without a stylesheet copies the DOM unchanged, and INDENT=yes only adds
      // line breaks and indentation between elements.
      Transformer trans = tFact.newTransformer();
      trans.setOutputProperty (OutputKeys.INDENT, "yes");
      trans.transform(in, out);

      if (stream == null) {
        return null;
      }

      // The bytes use the transformer's default output encoding, which for the XML output method
      // is UTF-8.
      return stream.toByteArray();
    }
    catch (javax.xml.transform.TransformerConfigurationException ex) {
      return null;
    }
    catch (TransformerException ex) {
      return null;
    }
  }
}
