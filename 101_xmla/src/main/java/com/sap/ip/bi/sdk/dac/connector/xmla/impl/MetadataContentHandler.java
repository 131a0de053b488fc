/*
 * Collects the rows of an XMLA discover response into a list of maps through SAX callbacks. Each
 * row element starts a new HashMap, every element closing inside the row stores its collected text
 * under its local name, and the map joins the rowset when the row closes. A SOAP Fault outside a
 * row is recorded with its error code and description, and a header Session element supplies the
 * session id; all of these are read through the accessors after parsing.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.impl;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class MetadataContentHandler
  implements ContentHandler
{

  /**
   * Text of the element currently open inside a row; emptied whenever any element starts.
   */
  private String row;  
  private boolean inrow;
  private boolean isInHeader = false;
  private boolean hasFault = false;
  private String errorCode;
  private String errorDescription;
  private String sessionId = null;

  /**
   * One HashMap per row in document order; getRowset returns this list itself.
   */
  private List rowset = new ArrayList();
  private HashMap elements;
  
  // Logging
  /** Logging Location object */
  private static final Location loc = 
    Location.getLocation(MetadataContentHandler.class.getName());
  /** Logging Category object */
  private static final Category cat = 
	BILoggingSetup.CONNECTION.getCategory();
  
  public MetadataContentHandler()
  {
  }
  /**
   * Filled during parsing, so it is complete only after the parse ends.
   */
  public List getRowset()
  {
    return rowset;
  }
  /* (non-Javadoc)
   * @see org.xml.sax.ContentHandler#characters(char[], int, int)
   */
  public void characters(char[] ch, int start, int end)
    throws SAXException
  {
    // The third parameter is the chunk length; chunks are appended because SAX may split one text
    // node.
    String s = new String(ch, start, end);
    loc.debugT(cat,"Character:"+s);
    if(inrow)
      row = row + s;
  }

  /* (non-Javadoc)
   * @see org.xml.sax.ContentHandler#endDocument()
   */
  public void endDocument()
    throws SAXException
  {
  }

  /* (non-Javadoc)
   * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
   */
  public void endElement(String namespaceURI, String localName, 
  						String rawName)
    throws SAXException
  {
     loc.debugT(cat,"endElement::name space URI:"+namespaceURI+","+
                                    "localName:"+localName+","+
                                    "rawName:"+rawName);
    if (isInHeader && localName.equals("Header")) {
		isInHeader = false;
		return;
	}
    // Closing a row adds its map to the rowset; inside a row each closing element stores its text,
    // and a repeated name replaces the earlier value.
    if (localName.equals("row"))
    {
      inrow = false;
      rowset.add(elements);
    } else if (inrow)
    {
      //Add the element to the HashMap
      elements.put(localName, row);
    }
  }

  /* (non-Javadoc)
   * @see org.xml.sax.ContentHandler#endPrefixMapping(java.lang.String)
   */
  public void endPrefixMapping(String prefix)
    throws SAXException {
  }

  /* (non-Javadoc)
   * @see org.xml.sax.ContentHandler#ignorableWhitespace(char[], int, int)
   */
  public void ignorableWhitespace(char[] ch, int start, int end)
    throws SAXException {
  }

  /* (non-Javadoc)
   * @see org.xml.sax.ContentHandler#processingInstruction(java.lang.String, java.lang.String)
   */
  public void processingInstruction(String target, String data)
    throws SAXException {
  }

  /* (non-Javadoc)
   * @see org.xml.sax.ContentHandler#setDocumentLocator(org.xml.sax.Locator)
   */
  public void setDocumentLocator(Locator locator) {
  }

  /* (non-Javadoc)
   * @see org.xml.sax.ContentHandler#skippedEntity(java.lang.String)
   */
  public void skippedEntity(String name)
    throws SAXException {
  }

  /* (non-Javadoc)
   * @see org.xml.sax.ContentHandler#startDocument()
   */
  public void startDocument()
    throws SAXException {
  }

  /* (non-Javadoc)
   * @see org.xml.sax.ContentHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
   */
  public void startElement(String namespaceURI, String localName, 
  						String rawName, Attributes atts)
    throws SAXException {
    loc.debugT(cat,"startElement::name space URI:"+namespaceURI+","+
                                    "localName:"+localName+","+
                                    "rawName:"+rawName);
    if (!isInHeader && localName.equals("Header")) {
		isInHeader = true;
		return;
	}
    // A Fault counts only outside a row; each later Error element overwrites code and description.
    if (!inrow && localName.equals("Fault")) {
		hasFault = true;
		return;
	}
	if (isInHeader && localName.equals("Session"))
		sessionId = atts.getValue("SessionID");

	if (hasFault && localName.equals("Error")) {
		errorDescription = atts.getValue("Description");
		errorCode = atts.getValue("ErrorCode");
	}

    if (localName.equals("row"))
    {
      elements = new HashMap();
      inrow = true;
    }
    // Emptying on every start tag means that when an element closes, only the text since the most
    // recent start tag is stored.
    row="";
  }

  /* (non-Javadoc)
   * @see org.xml.sax.ContentHandler#startPrefixMapping(java.lang.String, java.lang.String)
   */
  public void startPrefixMapping(String prefix, String uri)
    throws SAXException {
  }
  
  //Access functions
  
	public boolean hasFault() {
		return hasFault;
	}
	
	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public String getSessionId() {
		return sessionId;
	}

}
