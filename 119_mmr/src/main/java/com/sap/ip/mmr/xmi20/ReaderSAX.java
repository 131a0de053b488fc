/*
 * Reads an XMI document with SAX and builds metamodel instances through an IM3Bridge. Parsing
 * moves along a chain of XmiElement handlers. The XMI root element starts an XmiDocument; each
 * later start tag is handed to the current element, which returns the handler for the child. Each
 * end tag returns control to the parent, and character data goes to whichever element is current.
 * A successful read returns the instances the bridge has collected. All external entities resolve
 * to empty input.
 */
package com.sap.ip.mmr.xmi20;

import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.JmiException;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.Collection;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX-based XMI reader.
 */
public class ReaderSAX extends DefaultHandler {

  /**
   * Null before the XMI root starts, after the root closes and after a failed element; while it is
   * null, start tags and text are ignored.
   */
  private XmiElement currentElement;
  /**
   * Holds the bridge and the document URL, and is shared by every element created during the
   * parse.
   */
  private XmiContext context;

  private IM3Bridge m3Bridge = null;

  private static final Location location = Utilities.getUtilities().getLocation(ReaderSAX.class);

  public ReaderSAX(IM3Bridge m3Bridge, URL url) {
    this.m3Bridge = m3Bridge;
    this.context = new XmiContext(m3Bridge);
    this.context.setDocumentUrl(url);
  }

  /**
   * Reads and XMI document and probably DTD from the given input stream.
   * Closes the given stream afterwards.
   */
  public Collection read(InputStream input, URL url, String encoding) throws IOException, SAXException, ParserConfigurationException {
    // The stream is closed in the finally block even when parsing fails, so callers must not close
    // it or use it again.
    InputSource is = new InputSource(input);
    if (encoding != null)
      is.setEncoding(encoding);

    Collection col = null;
    try {
      col = this.read(is);
    } finally {
      input.close();
    }
    return col;
  }

  /**
   * Reads and XMI document and probably DTD from the given URL.
   */
  public Collection read(URL url, String encoding) throws IOException, SAXException, ParserConfigurationException {
    // Passing the URL as a system id makes the parser open the document itself.
    InputSource is = new InputSource(url.toString());
    if (encoding != null)
      is.setEncoding(encoding);

    return read(is);
  }

  /**
   * Reads and XMI document and probably DTD from the given InputSource.
   */
  public Collection read(InputSource input) throws IOException, SAXException, ParserConfigurationException {
    final String method = "read(InputSource input, RefPackage[] extents)";

    try {
      SAXParser saxParser = ClassLoaderFactory.getClassLoaderFactory().getSAXParser(m3Bridge.getRepository(), m3Bridge.getRepository().getConnection());
      saxParser.parse(input, this);
    }
    catch (IOException e){
      throw e;
    }
    catch (SAXException e){
      throw e;
    }
    catch (Exception e){
      // Errors other than IO and SAX are logged and give null, so a null result means failure
      // rather than an empty document.
      Repository.getCategory().errorT(location,method,MMRResourceAccessor.getInstance().getMessageText("0003"),new Object[]{e.toString()});
      return null;
    }

    return m3Bridge.getCreatedInstances();
  }



  public void startElement(String namespaceURI, String sName, String qName,
                           Attributes attrs) throws SAXException {
    final String method = "startElement(...)";

    // An "XMI" tag replaces any current element with a fresh XmiDocument that has no parent.
    if (qName.equals("XMI")) {
      currentElement = new XmiDocument (null, context, attrs);
      return;
    }

    if (currentElement != null) {
      // translate instance names ("MofClass" -> "Class", "MofPackage" -> "Package", "MofException" -> "Exception")
      try {
        String qName_ = qName;
        final String MOF_PACKAGE = "MofPackage";
        final String MOF_CLASS = "MofClass";
        final String MOF_EXCEPTION = "MofException";
        // Example: "Model:MofClass" becomes "Model:Class". Only the first occurrence is replaced,
        // and only the first of the three names found, tested in the order Class, Package,
        // Exception.
        if (qName.indexOf(MOF_CLASS) >= 0)
        {
          int n = qName.indexOf(MOF_CLASS);
          qName_ = qName.substring(0, n)
                 + "Class"
                 + qName.substring(n + MOF_CLASS.length());
        }
        else if (qName.indexOf(MOF_PACKAGE) >= 0)
        {
          int n = qName.indexOf(MOF_PACKAGE);
          qName_ = qName.substring(0, n)
                 + "Package"
                 + qName.substring(n + MOF_PACKAGE.length());
        }
        else if (qName.indexOf(MOF_EXCEPTION) >= 0)
        {
          int n = qName.indexOf(MOF_EXCEPTION);
          qName_ = qName.substring(0, n)
                 + "Exception"
                 + qName.substring(n + MOF_EXCEPTION.length());
        }
        // A null result from startSubElement means the child could not be handled; it is reported
        // as 2106 below.
        currentElement = currentElement.startSubElement(qName_, attrs);
      }
      catch (Exception e) {
        // An exception from the child is logged and then turned into the same 2106 error as a null
        // result.
        m3Bridge.getRepository().writeThrowableToCategory(method,e);
        currentElement = null;
      }

      if (currentElement == null) {
        throw new JmiException("2106",new Object[]{qName});
      }
    }
  }

  public void endElement(String namespaceURI, String sName,
                         String qName) throws SAXException {
    final String method = "endElement(String namespaceURI, String sName, String qName)";

    XmiElement lastElement = null;
    try {
      lastElement = currentElement;
      // Returns the parent element; a null current element throws NullPointerException here and
      // takes the same error path.
      currentElement = currentElement.endElement(qName);
    }
    catch (Exception e) {
      Repository.getCategory().errorT(location,method,MMRResourceAccessor.getInstance().getMessageText("0003"),new Object[]{e.toString()});
      m3Bridge.getRepository().writeThrowableToCategory(method,e);
      currentElement = null;
    }

    // Only the closing root tag may leave no current element; anywhere else 2106 is thrown with
    // the tag and the element that was closing.
    if ((currentElement == null) && !qName.equals("XMI")) {
      throw new JmiException("2106",new Object[]{qName, lastElement});
    }
  }

  /**
   * Text outside the XMI root is dropped.
   */
  public void characters (char[] buf, int offset, int len) throws SAXException {
    if (currentElement != null)
      currentElement.characters(buf, offset, len);
  }

  public InputSource resolveEntity (String publicID, String systemID)
  {
    // Every external entity, DTD references included, reads as empty input, so the parser never
    // fetches anything from outside the document.
    return new InputSource(new StringReader(""));
  }

  public XmiContext getContext() {return context;}
}
