package com.sap.ip.bi.base.service.xml;

import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectTypeSupport;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;
import com.sap.ip.bi.base.service.xml.impl.DomReaderObjectDescription;

import java.util.Date;

import org.w3c.dom.Node;

/**
 * DOM Reader for XML.
 */
public interface IDomReader extends IObjectTypeSupport
{

   /**
    * {@link ObjectType} for this {@link IObjectTypeSupport}.
    */
   @SuppressWarnings("unchecked")
   public static final ObjectType  OBJECT_FACTORY_OBJECT_TYPE  = ObjectType.create
                                                                (
                                                                   "DOM_READER",
                                                                   IDomReader.class,
                                                                   DomReaderObjectDescription.class
                                                                );
   
   /**
    * Position on next node in DOM.
    * 
    * @return <code>true</code> if next node exists, <code>false</code> otherwise.
    */
   boolean next();

   /**
    * Position on next element / children in DOM.
    * 
    * @return <code>true</code> if next element exists, <code>false</code> otherwise.
    */
   boolean hasMoreElements();

   /**
    * @return does the current node has children
    */
   boolean hasChildren();

   /**
    * Position on first child in DOM.
    */
   void firstChild();

   /**
    * Stop processing children of current node and position on next node in DOM. <br>
    * DomReader can now position on next tag or after the last tag with an EOF.
    */
   void childrenCompleted();
   
   /**
    * Stop processing children of current node and position on next node in DOM. <br>
    * DomReader can now position on next tag or after the last tag with an EOF.
    * 
    * @param checkCurrentNode Checks the current node. If the parameter is <code>true</code>, the children are checked.
    */
   void childrenCompleted(boolean checkCurrentNode);

   /**
    * Get the name of the current node or attribute.
    * 
    * @return The name of the current node or attribute.
    */
   String getName();

   /**
    * Checks whether an attribute with the given name exists.
    * 
    * @param name
    *           the name to lookup.
    * @return <code>true</code> if the attribute exists, <code>false</code> otherwise.
    */
   boolean hasAttribute(String name);

   /**
    * Get the string for the name attribute.
    * 
    * @param name
    *           The name of the attribute to read.
    * @return <code>String</code>
    */
   String getAttributeString(String name);

   /**
    * Get the integer number for the name attribute.
    * 
    * @param name
    *           The name of the attribute to read.
    * @return Integer number from DOM as <code>long</code>.
    */
   long getAttributeInt(String name);

   /**
    * Get the value for the name attribute.
    * 
    * @param name
    *           The name of the attribute to read.
    * @return <code>double</code>
    */
   double getAttributeDouble(String name);

   /**
    * Get the date and time attribute for the name attribute.
    * 
    * @param name
    *           The name of the attribute to read.
    * @return Date and time from DOM as <code>java.util.Date</code>.
    */
   Date getAttributeDateTime(String name);

   /**
    * Get the calendar day for the name attribute.
    * 
    * @param name
    *           The name of the attribute to read.
    * @return Date from DOM from as <code>java.util.Date</code> with time set to midnight.
    */
   Date getAttributeCalendarDay(String name);

   /**
    * Get the time span for the name attribute.
    * 
    * @param name
    *           The name of the attribute to read.
    * @return Time span in milliseconds from DOM as <code>long</code>.
    */
   long getAttributeTimeSpan(String name);

   /**
    * Get the boolean for the name attribute.
    * 
    * @param name
    *           The name of the attribute to read.
    * @return <code>boolean</code>
    */
   boolean getAttributeBoolean(String name);

   /**
    * Get the value of the current node.
    * 
    * @return String value.
    */
   String getString();

   /**
    * Get the value of the current node.
    * 
    * @return Integer value (as long).
    */
   long getInt();

   /**
    * Get the value of the current node.
    * 
    * @return Double value.
    */
   double getDouble();

   /**
    * Get the value of the current node.
    * 
    * @return Date and time as <code>java.util.Date</code>.
    */
   Date getDateTime();

   /**
    * Get the value of the current node.
    * 
    * @return Date as <code>java.util.Date</code> with midnight time.
    */
   Date getCalendarDay();

   /**
    * Get the value of the current node.
    * 
    * @return Time span in milliseconds (as long)
    */
   long getTimeSpan();

   /**
    * Get the value of the current node.
    * 
    * @return Boolean value.
    */
   boolean getBoolean();

   /**
    * Get the parameter from the current node.
    * 
    * @return the parameter read from the current node.
    */
   IParameter getParameter();

   /**
    * Get the parameter list from the current node.
    * 
    * @return the parameter list read from the current node.
    */
   IParameterList getParameterList();

   /**
    * @return If the DomReader can be restarted.
    */
   boolean supportsRestart();

   /**
    * Restart the DomReader.
    */
   void restart();

   /**
    * @return if the DOM string has been set to <code>null</code> after reading the last tag (if the remove feature was used)
    */
   boolean supportsRemoval();

   /**
    * This method should be called to remove the string representation of the XML if it is not used anymore.
    * 
    * @return if the XML representation of the DOM has been removed.
    */
   boolean remove();
   
   /**
    * Removes an attribute at the actual DOM location.
    * 
    * @param attributName
    *           The name of the attribute that should be removed.
    */
   void removeAttribute(String attributName);

   /**
    * Only use in case you know what you're doing. Returns the underlying DOM node
    * 
    * @return {@link Node}
    */
   Node getCurrentNode();

   /**
    * Returns an XML string of the given DOM node.
    * 
    */
   String toString(Node node);
}
