package com.sap.ip.bi.util.xml;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerFactory;

import org.xml.sax.SAXException;

/**
 *         Class to access concrete factory implementations.
 *         The factories are created with the class loader of this class set as
 *         the thread's context class loader.
 */
public final class FactoryAccess 
{
	private FactoryAccess() {}
	
	public static DocumentBuilderFactory getDocumentBuilderFactory () {

		DocumentBuilderFactory documentBuilderFactory = null;
		// The context class loader is swapped so newInstance finds implementations visible to this
		// class's loader. The finally block puts the caller's loader back even if the lookup
		// throws.
		ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();
		ClassLoader newClassLoader = FactoryAccess.class.getClassLoader();
		Thread.currentThread().setContextClassLoader(newClassLoader);
		try
		{
			documentBuilderFactory = DocumentBuilderFactory.newInstance();
		}
		finally 
		{
			Thread.currentThread().setContextClassLoader(oldClassLoader);
		}
		// do not resolve external entities or load external DTDs while parsing
		setFeature(documentBuilderFactory, XMLConstants.FEATURE_SECURE_PROCESSING, true);
		// Each flag is set on its own, so a parser that rejects one feature still gets the others.
		setFeature(documentBuilderFactory, "http://xml.org/sax/features/external-general-entities", false);
		setFeature(documentBuilderFactory, "http://xml.org/sax/features/external-parameter-entities", false);
		setFeature(documentBuilderFactory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return documentBuilderFactory;
	}

	/**
	 * A feature the parser does not recognise is skipped silently, so the factory is still
	 * returned with that feature at its default.
	 */
	private static void setFeature(DocumentBuilderFactory factory, String name, boolean value) {
		try
		{
			factory.setFeature(name, value);
		}
		catch (ParserConfigurationException e)
		{
			// the parser does not support this feature, keep its default
		}
	}

	/**
	 * The SAX variant must also catch SAXException, which SAXParserFactory.setFeature throws for
	 * unrecognised or unsupported names.
	 */
	private static void setFeature(SAXParserFactory factory, String name, boolean value) {
		try
		{
			factory.setFeature(name, value);
		}
		catch (ParserConfigurationException e)
		{
			// the parser does not support this feature, keep its default
		}
		catch (SAXException e)
		{
			// the parser does not support this feature, keep its default
		}
	}
	
	/**
	 * Unlike the two parser factories, no processing features are set on the transformer factory.
	 */
	public static TransformerFactory getTransformerFactory () {

		TransformerFactory transformerFactory = null;
		ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();
		ClassLoader newClassLoader = FactoryAccess.class.getClassLoader();
		Thread.currentThread().setContextClassLoader(newClassLoader);
		try
		{
			transformerFactory = TransformerFactory.newInstance();
		}
		finally 
		{
			Thread.currentThread().setContextClassLoader(oldClassLoader);
		}
		return transformerFactory;
	}

	public static SAXParserFactory getSAXParserFactory () {

		SAXParserFactory saxParserFactory = null;
		ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();
		ClassLoader newClassLoader = FactoryAccess.class.getClassLoader();
		Thread.currentThread().setContextClassLoader(newClassLoader);
		try
		{
			saxParserFactory = SAXParserFactory.newInstance();
		}
		finally 
		{
			Thread.currentThread().setContextClassLoader(oldClassLoader);
		}
		// do not resolve external entities or load external DTDs while parsing
		setFeature(saxParserFactory, XMLConstants.FEATURE_SECURE_PROCESSING, true);
		setFeature(saxParserFactory, "http://xml.org/sax/features/external-general-entities", false);
		setFeature(saxParserFactory, "http://xml.org/sax/features/external-parameter-entities", false);
		setFeature(saxParserFactory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return saxParserFactory;
	}

}
