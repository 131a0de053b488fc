/*
 * Builds an XML document in memory through a cursor-style API, then serializes it or hands it to a
 * reader. initialization creates a namespace-aware document whose root element sits at index 0 of
 * a stack of open elements. addNode appends a child to the top element and pushes it, and
 * nodeCompleted pops it, so calls must be balanced for later nodes to land under the intended
 * parent. Attributes, text and leaf elements go to whichever element is on top. writeXml
 * serializes the whole document through a JAXP Transformer, and getReaderAndReset gives the built
 * document to a new reader before starting an empty one with the same root name.
 */
package com.sap.ip.bi.util.xml.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomReaderObjectDescription;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IDomWriterObjectDescription;
import com.sap.ip.bi.base.service.xml.base.BaseDomWriter;
import com.sap.ip.bi.util.xml.FactoryAccess;

import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * IDomWriter that is based on DOM.<br/>
 */
public class DomWriter extends BaseDomWriter implements IDomWriter {

	/**
	 * Shared by all instances and created lazily on first init; namespace awareness is set once,
	 * before any builder is made from it.
	 */
	private static DocumentBuilderFactory docBuilderFactory = null;

	Document document;

	/**
	 * Stack of open elements: index 0 is the root, and focusStackPosition points at the element
	 * that receives new content.
	 */
	Element[] focusStack;

	/**
	 * Nesting depth below the root; 0 means the root itself is current.
	 */
	int focusStackPosition;

	private IDomWriterObjectDescription objectDescription;

	private IObjectFactory objectFactory;

	/**
	 * Discards any earlier content by replacing the document and resetting the stack to 50 slots
	 * and depth 0.
	 */
	private void init(final String rootName) {
		this.focusStack = new Element[50];
		this.focusStackPosition = 0;

		if (DomWriter.docBuilderFactory == null) {
			synchronized (this.getClass()) {
				// The second check stops a thread that waited on the lock from replacing a factory
				// another thread has already set.
				if (DomWriter.docBuilderFactory == null) {
					DomWriter.docBuilderFactory = FactoryAccess.getDocumentBuilderFactory();
					DomWriter.docBuilderFactory.setNamespaceAware(true);
				}
			}
		}
		DocumentBuilder docBuilder = null;
		try {
			docBuilder = DomWriter.docBuilderFactory.newDocumentBuilder();
		} catch (final ParserConfigurationException e) {
			throw new BIBaseRuntimeException("DomWriterError", e);
		}
		final DOMImplementation domImplementation = docBuilder.getDOMImplementation();
		// The document uses an empty namespace URI and has no doctype.
		this.document = domImplementation.createDocument("", rootName, null);

		this.focusStack[0] = this.document.getDocumentElement();
	}

	private void ensureStackCapacity(final int capacity) {
		if (this.focusStack.length < capacity) {
			final Element[] newFocusStack = new Element[capacity + 20];
			System.arraycopy(this.focusStack, 0, newFocusStack, 0, this.focusStack.length);
			this.focusStack = newFocusStack;
		}
	}

	public void addNode(String name) {
		Element element = this.document.createElement(name);
		this.focusStack[this.focusStackPosition].appendChild(element);
		this.focusStackPosition++;
		// The stack grows only when needed: at depth 49 in a 50-slot stack, the next addNode
		// reaches depth 50 and asks for 51 slots, so the array grows to 71.
		ensureStackCapacity(this.focusStackPosition + 1);

		this.focusStack[this.focusStackPosition] = element;
	}

	public void addNode(String name, String nameAttributeValue) {
		Element element = this.document.createElement(name);
		// A null value simply omits the name attribute, which makes the call equal to
		// addNode(name).
		if (nameAttributeValue != null) {
			element.setAttribute("name", nameAttributeValue);
		}
		this.focusStack[this.focusStackPosition].appendChild(element);
		this.focusStackPosition++;
		ensureStackCapacity(this.focusStackPosition + 1);

		this.focusStack[this.focusStackPosition] = element;
	}

	public void addNodeAttribute(String name, String value) {
		if (value != null) {
			// Null values are skipped without error.
			this.focusStack[this.focusStackPosition].setAttribute(name, value);
		}
	}

	public void setNodeValue(String value) {
		// Appends rather than replaces, so repeated calls add several text nodes to the same
		// element.
		this.focusStack[this.focusStackPosition].appendChild(this.document.createTextNode(value));
	}

	/**
	 * Adds a leaf child with text without pushing it, so the current element is unchanged; a null
	 * value writes no element at all.
	 */
	public void addElement(String name, String value) {
		if (value != null) {
			Element element = this.document.createElement(name);
			element.appendChild(this.document.createTextNode(value));
			this.focusStack[this.focusStackPosition].appendChild(element);
		}
	}

	public void nodeCompleted() {
		// Clearing the slot releases the finished element before the depth drops back to its
		// parent.
		this.focusStack[this.focusStackPosition] = null;
		this.focusStackPosition--;
	}

	/**
	 * xmlMode is a bit set: for example, 3 omits both the declaration and the indentation, while 0
	 * writes both.
	 */
	public void writeXml(OutputStream outputStream, long xmlMode) {
		TransformerFactory transformerFactory;
		try {
			transformerFactory = FactoryAccess.getTransformerFactory();
			Transformer transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			// bit 1 of xmlMode: omit the XML declaration
			if ((xmlMode & 1L) > 0) {
				transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			} else {
				transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
			}
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			// bit 2 of xmlMode: no indentation
			if ((xmlMode & 2L) > 0) {
				transformer.setOutputProperty(OutputKeys.INDENT, "no");
			} else {
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			}
			DOMSource domSource = new DOMSource(this.document);
			StreamResult streamResult = new StreamResult(outputStream);

			// Transformer failures surface as BIBaseRuntimeException, so callers need not catch
			// checked exceptions.
			transformer.transform(domSource, streamResult);
		} catch (TransformerException e) {
			throw new BIBaseRuntimeException("DomWriterError", e);
		}
	}

	/**
	 * Passes this writer's document as the reader input, and the writer keeps that document
	 * afterwards.
	 */
	public IDomReader getReader() {
		IDomReaderObjectDescription desc = (IDomReaderObjectDescription) IDomReader.OBJECT_FACTORY_OBJECT_TYPE
				.createServiceDescription();
		desc.addRootTagName(this.objectDescription.getRootTagName());
		desc.setInput(this.document);

		return (IDomReader) ObjectFactory.createObject(desc);
	}

	public IDomReader getReaderAndReset() {
		IDomReaderObjectDescription desc = (IDomReaderObjectDescription) IDomReader.OBJECT_FACTORY_OBJECT_TYPE
				.createServiceDescription();
		desc.addRootTagName(this.objectDescription.getRootTagName());
		desc.setInput(this.document);
		desc.setSupportsRemoval(true);
		desc.setSupportsRestart(true);
		IDomReader reader = (IDomReader) ObjectFactory.createObject(desc);
		// The root name must be read before init replaces the document it comes from.
		String rootName = this.document.getDocumentElement().getTagName();
		init(rootName);
		return reader;
	}

	public IObjectDescription getObjectDescription() {
		return this.objectDescription;
	}

	/**
	 * Must run before any building call because it creates the document; the description must be
	 * an IDomWriterObjectDescription or the cast fails.
	 */
	public void initialization(IObjectDescription objectDescription, IObjectFactory objectFactory) {
		this.objectDescription = (IDomWriterObjectDescription) objectDescription;
		this.objectFactory = objectFactory;

		init(this.objectDescription.getRootTagName());
	}

	/**
	 * Accepts every description and factory.
	 */
	public boolean isApplicable(IObjectDescription objectDescription, IObjectFactory objectFactory) {
		return true;
	}

	/**
	 * Returns 0 at the root and 1 after a single unmatched addNode.
	 */
	public int getNodeLevel() {
		return focusStackPosition;
	}

}
