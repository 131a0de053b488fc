package com.sap.ip.bi.base.service.xml;

import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectTypeSupport;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;
import com.sap.ip.bi.base.service.xml.impl.DomWriterObjectDescription;

import java.io.OutputStream;
import java.util.Date;

/**
 * DOM Writer for XML.
 */
public interface IDomWriter extends IObjectTypeSupport
{

   /**
    * {@link ObjectType} for this {@link IObjectTypeSupport}.
    */
   @SuppressWarnings("unchecked")
   public static final ObjectType  OBJECT_FACTORY_OBJECT_TYPE  = ObjectType.create
                                                                (
                                                                   "DOM_WRITER",    
                                                                   IDomWriter.class, 
                                                                   DomWriterObjectDescription.class 
                                                                );


   /**
    * Adds an empty node to the XML DOM.
    * 
    * @param name
    *           The name of the nod to create.
    */
   void addNode(String name);

   /**
    * Adds a node to the XML DOM.
    * 
    * @param name
    *           The name of the node to add.
    * @param value
    *           The value for the node element.
    */
   void addNode(String name, String value);


   /**
    * Returns Document level of current node.
    * 
    * @return Document level of current node.
    */
   int getNodeLevel();

   /**
    * Adds an attribute to the current node.
    * 
    * @param name
    *           The name of the attribute.
    * @param value
    *           The value to add.
    */
   void addNodeAttribute(String name, String value);

   /**
    * Adds an attribute to the current node.
    * 
    * @param name
    *           The name of the attribute.
    * @param value
    *           The value to add.
    */
   void addNodeAttribute(String name, long value);

   /**
    * Adds an attribute to the current node.
    * 
    * @param name
    *           The name of the attribute.
    * @param value
    *           The value to add.
    */
   void addNodeAttribute(String name, boolean value);

   /**
    * Adds an attribute to the current node.
    * 
    * @param name
    *           The name of the attribute.
    * @param value
    *           The value to add.
    */
   void addNodeAttribute(String name, double value);

   /**
    * Adds an attribute to the current node.
    * 
    * @param name
    *           The name of the attribute.
    * @param value
    *           The date with time to add to the attribute.
    */
   void addNodeAttributeDateTime(String name, Date value);

   /**
    * Adds an attribute to the current node.
    * 
    * @param name
    *           The name of the attribute.
    * @param value
    *           The calendar day to add to the attribute (time must be midnight).
    */
   void addNodeAttributeCalendarDay(String name, Date value);

   /**
    * Adds an attribute to the current node.
    * 
    * @param name
    *           The name of the attribute.
    * @param value
    *           The time span to add to the attribute.
    */
   void addNodeAttributeTimeSpan(String name, long value);

   /**
    * Set the value to the current node.
    * 
    * @param value
    *           The value to set.
    */
   void setNodeValue(String value);

   /**
    * Set the value to the current node.
    * 
    * @param value
    *           The value to set.
    */
   void setNodeValue(long value);

   /**
    * Set the value to the current node.
    * 
    * @param value
    *           The value to set.
    */
   void setNodeValue(double value);

   /**
    * Set the value to the current node.
    * 
    * @param value
    *           The date with time to set to the node.
    */
   void setNodeValueDateTime(Date value);

   /**
    * Set the value to the current node.
    * 
    * @param value
    *           The calendar day to add to the attribute (time must be midnight).
    */
   void setNodeValueCalendarDay(Date value);

   /**
    * Set the value to the current node.
    * 
    * @param value
    *           The time span to set to the node.
    */
   void setNodeValueTimeSpan(long value);

   /**
    * Add an element to the current node.
    * 
    * @param name
    *           The name of the element to add.
    * @param value
    *           The value to add to the element.
    */
   void addElement(String name, String value);

   /**
    * Add an element to the current node.
    * 
    * @param name
    *           The name of the element to add.
    * @param value
    *           The boolean to add to the element.
    */
   void addElement(String name, boolean value);

   /**
    * Add an element to the current node.
    * 
    * @param name
    *           The name of the element to add.
    * @param value
    *           The value to add to the element.
    */
   void addElement(String name, long value);

   /**
    * Add an element to the current node.
    * 
    * @param name
    *           The name of the element to add.
    * @param value
    *           The value to add to the element.
    */
   void addElement(String name, double value);

   /**
    * Add an element to the current node.
    * 
    * @param name
    *           The name of the element to add.
    * @param value
    *           The value to add to the element.
    */
   void addElementDateTime(String name, Date value);

   /**
    * Add an element to the current node.
    * 
    * @param name
    *           The name of the element to add.
    * @param value
    *           The value to add to the element.
    */
   void addElementCalendarDay(String name, Date value);

   /**
    * Add an element to the current node.
    * 
    * @param name
    *           The name of the element to add.
    * @param value
    *           The value to add to the element.
    */
   void addElementTimeSpan(String name, long value);

   /**
    * Closes child node on current level and sets pointer to parent.
    */
   void nodeCompleted();

   /**
    * Add a Parameter into Dom at current position.
    * 
    * @param parameter
    *           The parameter to add.
    * @param writeName
    *           if <code>true</code> the parameter name is added.
    * @param writeValue
    *           If <code>true</code> the parameter value is added.
    */
   void addParameter(IParameter parameter, boolean writeName, boolean writeValue);

   /**
    * Add a ParameterList into the DOM-Object at current position.
    * 
    * @param parameterList
    *           The parameterList to add.
    * @param writeName
    *           if <code>true</code> the parameterList name is added.
    * @param writeValue
    *           if <code>true</code> the values are added at all.
    */
   void addParameterList(IParameterList parameterList, boolean writeName, boolean writeValue);

   /**
    * Write XML. <br>
    * It is possible to pass several XML-formatting
    * options as a bitmask. (0 passes none of the options) - [1]: Omit XML header - [2]
    * Compress rendering style (no special whitespace and no indentation added) - [4]
    * Add meta data for the stream (i.e. xml-type) - [8] transfer stateXML, which are only
    * needed for updating an existing model, not for restoring it.
    * 
    * @param outputStream
    *           Where to write XML to.
    * @param flags
    *           Flags with format.
    */
   void writeXml(OutputStream outputStream, long flags);

   /**
    * Return the underlying reader after
    * {@link #writeXml(OutputStream, long)} has been called.
    *
    * @return the reader
    */
   IDomReader getReader();

   /**
    * Return the underlying reader after
    * {@link #writeXml(OutputStream, long)} has been called and reset the state of writer.
    *
    * @return the reader
    */
   IDomReader getReaderAndReset();
}
