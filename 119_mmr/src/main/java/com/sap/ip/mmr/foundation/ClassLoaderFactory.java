/*
 * Hands out one shared factory object that keeps a repository class loader per connection and
 * lazily built SAX and DOM parser factories. getClassLoader reuses the ClassLoaderMMR stored on a
 * Connection or creates and stores one. The parser methods make that loader the thread's context
 * class loader while the JAXP factory is created, so the implementation lookup goes through it,
 * then restore the previous loader. The parser factories are kept in instance fields, so the
 * loader active on the first call decides them for every later caller.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.Connection;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryClassLoader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Provides the class loader of a connection and the XML parser factories.
 * In case the attributes are already instantiated, they will be returned directly.
 * Otherwise the appropriate object is instatiated. 
 *
 */
public class ClassLoaderFactory {

	private static ClassLoaderFactory clf = null;

  private SAXParserFactory saxParserFactory;
  private DocumentBuilderFactory dbf;


  /**
   * Creates the instance on the first call and returns that same instance on every later call.
   */
  public static ClassLoaderFactory getClassLoaderFactory() {
  	if (clf == null) {
  		clf =new ClassLoaderFactory();
  	}
	return clf;
  }

  /**
   * Clearing the stored loader makes the next getClassLoader call for this connection build a
   * fresh ClassLoaderMMR; other IConnection types store no loader, so nothing happens for them.
   */
  public void removeClassLoader(IConnection con) {
    if (con != null && con instanceof Connection) {
      ((Connection) con).setClassLoader(null);
    }
  }

  public ClassLoaderMMR getClassLoader(IRepositoryClassLoader rcl,IConnection con) {
	  ClassLoaderMMR cl = null;
      if (con != null && con instanceof Connection) {
      	cl = (ClassLoaderMMR)((Connection)con).getClassLoader();
      }
	  if (cl == null) {
		  // A null parent means only the bootstrap loader is asked first, and everything else goes
		  // through ClassLoaderMMR's own lookup. When con is not a Connection the loader is not
		  // stored, so each call creates a new one.
		  cl = new ClassLoaderMMR( null, rcl, con);
          if (con != null && con instanceof Connection) {
            ((Connection) con).setClassLoader(cl);
          }
      }

	  return cl;
  }

  public SAXParserFactory getSAXParserFactory(IRepositoryClassLoader rcl,IConnection con) {
    if (this.saxParserFactory == null) {
      ClassLoader savedLoader = Thread.currentThread().getContextClassLoader();
      Thread.currentThread().setContextClassLoader(this.getClassLoader(rcl,con));
      this.saxParserFactory = SAXParserFactory.newInstance();
      // These settings are applied once and carry over to every parser later created from this
      // cached factory.
      this.saxParserFactory.setValidating(true);
      this.saxParserFactory.setNamespaceAware(true);
      
      Thread.currentThread().setContextClassLoader(savedLoader);        
    }

    return this.saxParserFactory;
  }

  public SAXParser getSAXParser(IRepositoryClassLoader rcl,IConnection con) {
    final String method = "getSAXParser(...)";
    SAXParser saxParser = null;
    ClassLoader savedLoader = Thread.currentThread().getContextClassLoader();
    Thread.currentThread().setContextClassLoader(this.getClassLoader(rcl,con));
    try {
      saxParser = this.getSAXParserFactory(rcl,con).newSAXParser();
    }
    catch (ParserConfigurationException pce) {
      // On a configuration or SAX error the throwable is logged to the connection's repository and
      // null is returned, so callers must check the result; con is dereferenced here and must be
      // non-null on this path.
      con.getRepository().writeThrowableToCategory(method, pce);
      saxParser = null;
    }
    catch (SAXException se) {
      con.getRepository().writeThrowableToCategory(method, se);
      saxParser = null;
    }
    Thread.currentThread().setContextClassLoader(savedLoader);        
    return saxParser;
  }

  public DocumentBuilderFactory getDocumentBuilderFactory(IRepositoryClassLoader rcl,IConnection con) {
    if (this.dbf == null) {
      ClassLoader savedLoader = Thread.currentThread().getContextClassLoader();
      Thread.currentThread().setContextClassLoader(this.getClassLoader(rcl,con));
      this.dbf = DocumentBuilderFactory.newInstance();
      Thread.currentThread().setContextClassLoader(savedLoader);        
    }

    return this.dbf;
  }
}
