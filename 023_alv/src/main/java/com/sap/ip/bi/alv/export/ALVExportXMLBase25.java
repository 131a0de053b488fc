/*
 * Drives the ALV 2.5 XML export. export() creates a DOM document whose root alv:BI_BS_XML lives in
 * DEFAULT_NS, prepares every element of mNode and copies the tableElements data node. It then
 * bundles the component, node, settings, merge rules, flavour and top and end of list content into
 * mInfo. An ALVXMLTableCollector built on mInfo writes the rows from mRowIterator into mDocument,
 * and createXML() turns the document into bytes; here createXML returns null, so a subclass must
 * override it. The collect and image methods work on the same mDocument and mInfo, so they need
 * export() to have set them first.
 */
package com.sap.ip.bi.alv.export;

import com.sap.ip.bi.alv.common.AttributeMapperUtils;
import com.sap.ip.bi.alv.common.IDataTableIterator;
import com.sap.ip.bi.alv.common.alvforms.ALVFormContent;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.export.wdp.IPrivateALVExport;
import com.sap.ip.bi.alv.xml.ALVXMLFlavour;
import com.sap.ip.bi.alv.xml.ALVXMLImageInfo;
import com.sap.ip.bi.alv.xml.ALVXMLInfo;
import com.sap.ip.bi.alv.xml.ALVXMLTableCollector;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

/**
 * implements a WDP ALV abstract XML Exporttyp in the Export Component
 *
 */
public class ALVExportXMLBase25 extends ALVExportBase {

  //ALV 2.5 Namespace
  public static final String DEFAULT_NS = "http://www.sap.com/ALV/2.5"; //$NON-NLS-1$

  protected Document mDocument = null;
  protected ALVXMLFlavour mFlavour = null;
  /**
   * Rebuilt on every export() call. Until it is set, collectHyperlink, collectImage and getImages
   * throw NullPointerException on it.
   */
  protected ALVXMLInfo mInfo = null;

  /**
   * Left null by the constructor that takes no repository, and passed unchanged to ALVXMLInfo.
   */
  protected IPersonalizationMergeRuleRepository mergeRuleRep;

  protected ALVExportXMLBase25(IPrivateALVExport iExportComp, IWDNode iNode, IDataTableIterator iRowIterator, 
                           ALVSettings iALVSettings, ALVFormContent iTOL, ALVFormContent iEOL, final String iFlavour) {
    super(iExportComp, iNode, iRowIterator, iALVSettings, iTOL, iEOL);
    mFlavour = new ALVXMLFlavour(iFlavour);
  }

  protected ALVExportXMLBase25(final IPrivateALVExport iExportComp, final IWDNode iNode, final IDataTableIterator iRowIterator, 
                           final ALVSettings iALVSettings, final ALVFormContent iTOL, final ALVFormContent iEOL,
                           final IPersonalizationMergeRuleRepository mergeRuleRep,
                           final String iFlavour) {
    this(iExportComp, iNode, iRowIterator, iALVSettings, iTOL, iEOL, iFlavour);
    this.mergeRuleRep = mergeRuleRep;
  }


  /**
   * Creates the XML Stream given by the node mNode;
   * provides a datastream with the mimetype from {@link #getMimeType()}
   * @return the data stream as byte field
   */
  public byte[] export() {
    DocumentBuilderFactory factory = null;
    DocumentBuilder builder = null;
    DOMImplementation impl = null;

    try {
      factory = DocumentBuilderFactory.newInstance();
      builder = factory.newDocumentBuilder();

      factory.setNamespaceAware(true);
      impl = builder.getDOMImplementation();

    }
    catch (ParserConfigurationException ex) {
      // A parser setup failure ends the export with null before any document or info object is
      // built, so mDocument and mInfo keep their earlier values.
      return null;
    }


    DocumentType docType = impl.createDocumentType("BI_BS_XML", "", "");
    // Each export replaces the document, so nothing from an earlier run carries over into the new
    // output.
    mDocument = impl.createDocument(DEFAULT_NS, "alv:BI_BS_XML", docType);

    // prepare all elements of the node before the data is collected
    mNode.prepareElements(0, mNode.size());
    
    // Looked up by name from the component context root, and the next line needs this child to
    // exist.
    final IWDNodeInfo tableElementsNodeInfo = mExportComp
    .wdGetContext().getNodeInfo().getChild("tableElements");

    AttributeMapperUtils.copyDataNode(tableElementsNodeInfo.getDataNode(), tableElementsNodeInfo);

    //create a new ALVXMLInfo class to hold all necessary information for
    //all data collectors
    mInfo = new ALVXMLInfo(mExportComp, mNode, mALVSettings, mergeRuleRep);
    // The flavour and the list content are placed on mInfo before the collector is created from
    // it.
    mInfo.setFlavour(mFlavour);
    mInfo.setTopOfListContent(mTOL);
    mInfo.setEndOfListContent(mEOL);

    //create the table collector
    ALVXMLTableCollector tableCollector = new ALVXMLTableCollector(mInfo);
    //collect the data
    tableCollector.collect(mDocument, mRowIterator);

    //create the XML stream and return it
    return createXML();
  }

  public String collectHyperlink (String linkString) {
    return mInfo.getHyperlinkCollector().collect(mDocument, linkString);
  }

  public String collectImage (String imageString) {
    final ALVXMLImageInfo imageInfo = mInfo.getImageCollector().collect(mDocument,imageString);
    return imageInfo.getImageId();
  }

  public String getTitle() {
    return null;
  }

  public WDWebResourceType getMimeType() {
    return null;
  }

  public String getFileName() {
    return null;
  }

  public byte[] createXML() {
    // The base version returns null, so calling export() on this class alone collects the data but
    // still returns null.
    return null;
  }

  public HashMap<String,ALVXMLImageInfo> getImages()
  {
    return mInfo.getImageCollector().getImages();
  }


}
