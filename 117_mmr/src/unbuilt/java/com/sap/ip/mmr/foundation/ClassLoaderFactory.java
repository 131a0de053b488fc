/*
 * Keeps one process-wide instance that caches a ClassLoaderMMR per connection id and lazily builds
 * shared JAXP factories. Each factory or parser is created while the thread's context class loader
 * is temporarily set to the connection's loader, so the JAXP lookup searches that loader, and the
 * previous loader is set back afterwards. A factory is created once and then reused for all later
 * connections, whatever loader they have.
 */
package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryClassLoader;

import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class ClassLoaderFactory {

	/**
	 * Created on the first getClassLoaderFactory call and kept for the life of the class.
	 */
	static private ClassLoaderFactory clf = null;
	private SAXParserFactory saxParserFactory = null;
	private DocumentBuilderFactory dbf = null;
	/**
	 * Keyed by connection id; an entry stays until removeClassLoader is called for that
	 * connection.
	 */
	private Map classLoaders = new HashMap();

	static public ClassLoaderFactory getClassLoaderFactory() {
		if (clf == null) {
			clf = new ClassLoaderFactory();
		}
		return clf;
	}

	/**
	 * Removes the class loader cached for the given connection.
	 */
	public void removeClassLoader(IConnection con) {
		classLoaders.remove(con.getConnectionId());
	}
	

	/**
	 * Returns the class loader cached for the given connection,
	 * creating and caching a new one if there is none yet.
	 */
	public ClassLoaderMMR getClassLoader(IRepositoryClassLoader rcl, IConnection con) {
		ClassLoaderMMR cl = null;
		if (con != null) {
			cl = (ClassLoaderMMR)classLoaders.get(con.getConnectionId());
		}
		if (cl == null) {
			// A null connection gets a new loader on every call, since nothing can be cached
			// without an id.
			cl = new ClassLoaderMMR(null, rcl, con);
			if (con != null) {
				classLoaders.put(con.getConnectionId(), cl);
			}
		}
		return cl;
	}

	/**
	 * classloader-bezogene aufrufe sind NICHT parallel!
	 */
	public SAXParserFactory getSAXParserFactory(IRepositoryClassLoader rcl, IConnection con) {
		if (saxParserFactory == null) {
			ClassLoader previousClassLoader = Thread.currentThread().getContextClassLoader(); 				
			Thread.currentThread().setContextClassLoader(getClassLoader(rcl, con));
			saxParserFactory = SAXParserFactory.newInstance();
			// These settings apply to every parser later made from this factory, including the
			// ones used by decodeAssocXML.
			saxParserFactory.setValidating(true);
			saxParserFactory.setNamespaceAware(true);
			Thread.currentThread().setContextClassLoader(previousClassLoader);
		}
		return saxParserFactory;
	}

	/**
	 * classloader-bezogene aufrufe sind NICHT parallel!
	 */
	public SAXParser getSAXParser(IRepositoryClassLoader rcl, IConnection con) {
		SAXParser saxParser = null;
		ClassLoader previousClassLoader = Thread.currentThread().getContextClassLoader(); 				
		Thread.currentThread().setContextClassLoader(getClassLoader(rcl, con));
		try {
			// getSAXParserFactory sets and restores the context loader again on its own; on
			// configuration or SAX errors the stack trace is printed and null is returned.
			saxParser = getSAXParserFactory(rcl, con).newSAXParser();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			saxParser = null;
		} catch (SAXException e) {
			e.printStackTrace();
			saxParser = null;
		}
		Thread.currentThread().setContextClassLoader(previousClassLoader);
		return saxParser;
	}

	/**
	 * classloader-bezogene aufrufe sind NICHT parallel!
	 */
	public DocumentBuilderFactory getDocumentBuilderFactory(IRepositoryClassLoader rcl, IConnection con) {
		if (dbf == null) {
			ClassLoader previousClassLoader = Thread.currentThread().getContextClassLoader(); 				
			Thread.currentThread().setContextClassLoader(getClassLoader(rcl, con));
			// Unlike the SAX factory, no validation or namespace settings are applied here.
			dbf = DocumentBuilderFactory.newInstance();
			Thread.currentThread().setContextClassLoader(previousClassLoader);
		}
		return dbf;
	}

}
