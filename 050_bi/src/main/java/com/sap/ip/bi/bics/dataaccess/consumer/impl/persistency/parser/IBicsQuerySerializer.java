package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser;

import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.ComponentDocument;

import java.io.OutputStream;

/**
 * In every write method, modeFlags is a bitwise OR of XmlModes constants; XML_MODE_DEFAULT (0)
 * selects none of them.
 */
public interface IBicsQuerySerializer
{
  /**
   * @param component the document (component) to serialize
   * @param modeFlags the XML modes
   * @return String representation of the serialized query
   */
  public String writeStateIntoDomString(ComponentDocument component, long modeFlags);
 

  /**
   * Streams the query definition into the provided <code>OutputStream</code> according to the provided XML modes.
   * 
   * @param component
   *          The document (component) to serialize.
   * @param oStream
   *          OutputStream the XML is written to.
   * @param modeFlags
   *          The XML modes.
   */
  public void writeStateIntoOutputStream(ComponentDocument component, OutputStream oStream, long modeFlags);

  /**
   * Streams the query definition into the provided <code>DomWriter</code> according to the provided XML modes.
   * 
   * @param component
   *          The document (component) to serialize.
   * @param writer
   *          DomWriter used to write the XML string.
   * @param modeFlags
   *          The XML modes.
   */
  public void writeStateIntoDomWriter(ComponentDocument component, IDomWriter writer, long modeFlags);
 
  /**
   * Takes no modeFlags, so the caller cannot select any XmlModes option here.
   */
  public String writeObjectToDom(Object obj);

}
