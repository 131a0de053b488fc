/*
 * Declares the parsing side of query persistence: an XML string, together with an existing W3C DOM
 * Document, becomes a ComponentDocument, while single DOM elements or nodes yield ISzComponent
 * headers, new components or plain objects.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public interface IBicsQueryDeserializer
{
  public ComponentDocument parse(String queryXml, Document existingDom);

  public ISzComponent parseComponentHeader(Element componentElement);

  public ISzComponent parseNewComponentNode(String queryXml, Node componentNode);

  public Object parseNode(Node node);

}
