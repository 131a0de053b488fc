package com.sap.ip.mmr.foundation;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLWriter implements IXMLWriter
{
  Document document = null;
  String dtd = null;
  /**
   * Empty by default, so the DTD file name is used without a prefix.
   */
  String dtdSystemPath = ""; // prepended to the dtd file name

  /**
   * Constructs XML Writer with given org.w3c.dom.Document
   * @param document
   */
  public XMLWriter(Document document)
  {
    this.document = document;
    // Merges adjacent text nodes; the document must be non-null and must have a root element.
    this.document.getDocumentElement().normalize();
  }

  /**
   * Return xml document as string
   */
  @Override
  public String toString()
  {
    StringBuffer buf = new StringBuffer(1024);
    // The declaration always says utf-8, so the caller must write the returned text out as UTF-8.
    buf.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
    buf.append(Utilities.SystemLineSeparator);
    if (getDtd() != null)
    {
      // For example dtd "model" with path "dtd/" gives SYSTEM 'dtd/model.dtd'; with no dtd set, no
      // DOCTYPE is written.
      buf.append("<!DOCTYPE " + getDtd() + " SYSTEM '" + getDtdSystemPath() + getDtd() + ".dtd" + "'>");
      buf.append(Utilities.SystemLineSeparator);
    }
    if (document != null)
    {
      // The root element is taken from the document element, skipping any leading doctype or comment.
      Element root = document.getDocumentElement();
      writeElement(root,buf,0);
    }
    return buf.toString();
  }

  /**
   * Write element.
   * @param element
   * @param buf
   * @param level
   */
  private void writeElement(Element element, StringBuffer buf, int level)
  {
    // open tag and attributes
    buf.append(whiteSpace(level));
    buf.append("<");
    buf.append(element.getNodeName());
    NamedNodeMap map = element.getAttributes();
    for (int i=0; i<map.getLength(); i++)
    {
      Node node = map.item(i);
      buf.append(' ');
      buf.append(node.getNodeName());
      buf.append("='");
      buf.append(UtilitiesInternal.getUtilitiesInternal().encodeXML(node.getNodeValue()));
      buf.append("'");
    }
    buf.append(">");
    buf.append(Utilities.SystemLineSeparator);

    // contents
    NodeList nodes = element.getChildNodes();
    // Only element children are written; text and comment nodes are left out, and even empty
    // elements get a separate close tag.
    for (int i=0; i < nodes.getLength(); i++)
    {
      Node node = nodes.item(i);
      if (node instanceof Element)
      {
        writeElement((Element)node, buf, level+1);
      }
    }

    // close tag
    buf.append(whiteSpace(level));
    buf.append("</");
    buf.append(element.getNodeName());
    buf.append(">");
    buf.append(Utilities.SystemLineSeparator);
  }

  /**
   * Return string with n spaces.
   * @param n
   * @return whitespace string
   */
  private String whiteSpace(int n)
  {
    StringBuffer buf = new StringBuffer(n);
    for (int i=0; i<n; i++)
    {
      buf.append(' ');
    }
    return buf.toString();
  }

  public String getDtd()
  {
    return dtd;
  }

  public void setDtd(String dtd)
  {
    this.dtd = dtd;
  }

  public String getDtdSystemPath()
  {
    return this.dtdSystemPath;
  }

  public void setDtdSystemPath(String dtdSystemPath)
  {
    this.dtdSystemPath = dtdSystemPath;
  }

}
