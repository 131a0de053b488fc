package com.sap.ip.bi.util.xml.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;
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
 * {@link IDomWriter} implementation realized using JAXP
 * 
 */
public class DomWriter extends BaseDomWriter implements IDomWriter {

	/**
	 * Shared by all writers and created on the first init. It is namespace aware, so every
	 * DocumentBuilder made from it is too.
	 */
	private static DocumentBuilderFactory docBuilderFactory;

	Document document;

	Element[] focusStack;
	int focusStackPosition;

	private IDomWriterObjectDescription objectDescription;

	/**
	 * Initialize the attributes of this writer. In order to re-use this writer,
	 * a controlled hard reset must be supported. This method is responsible for
	 * initializing all attributes and hence can be used after a reset.
	 * 
	 * @param rootName
	 *            The name of the root element
	 */
	private void init(String rootName) {
		// Resets the focus stack to 50 slots. Index 0 always holds the document element, so the
		// stack is never empty after init.
		focusStack = new Element[50];
		focusStackPosition = 0;

		if (docBuilderFactory == null) {
			synchronized (this.getClass()) {
				if (docBuilderFactory == null) {
					docBuilderFactory = FactoryAccess.getDocumentBuilderFactory();
					docBuilderFactory.setNamespaceAware(true);
				}
			}
		}

		DocumentBuilder docBuilder = null;
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new BIBaseRuntimeException("DomWriterError", e);
		}
		DOMImplementation domImplementation = docBuilder.getDOMImplementation();
		// create document
		document = domImplementation.createDocument("", rootName, null);
		// initialize focusStack with documentElement
		focusStack[0] = document.getDocumentElement();
	}

	/**
	 * This method ensures that the focused stack, which is implemented using an
	 * array, has at least the requested capacity. If neccessary, a new array
	 * with suitable size and containing the values of the old array will be
	 * created.
	 * 
	 * @param capacity
	 *            the capacity that should be ensured
	 */
	private void ensureStackCapacity(int capacity) {
		// Grows by 20 beyond the request, so deep nesting doesn't copy on every level. For
		// example, a length of 50 and a request of 51 give a new length of 71.
		if (focusStack.length < capacity) {
			// doesn't have requested capacity
			Element[] newFocusStack = new Element[capacity + 20];
			System.arraycopy(focusStack, 0, newFocusStack, 0, focusStack.length);
			focusStack = newFocusStack;
		}
	}

	/**
	 * Add a new node
	 * 
	 * This adds an empty child to the current focus element and sets the focus
	 * to it.
	 * 
	 * @param name
	 *            name of the new node
	 */

	public void addNode(String name) {
		Element element = document.createElement(name);

		// new element is new focus
		focusStack[focusStackPosition].appendChild(element);
		focusStackPosition++;
		// The new top index must exist before it is written. So the capacity asked for is the
		// position plus one.
		ensureStackCapacity(focusStackPosition + 1);
		focusStack[focusStackPosition] = element;
	}

	/**
	 * Add a new node with a provided name (attribute)
	 * 
	 * This adds an empty child to the current focus element and sets the focus
	 * to it.
	 * 
	 * @param name
	 *            name of the new node (tag's name)
	 * @param nameAttributeValue
	 *            value of name attribute
	 */

	public void addNode(String name, String nameAttributeValue) {

		Element element = document.createElement(name);
		// A null value adds the element without a name attribute.
		if (nameAttributeValue != null) {
			element.setAttribute("name", nameAttributeValue);
		}
		// new element is new focus
		focusStack[focusStackPosition].appendChild(element);
		focusStackPosition++;
		ensureStackCapacity(focusStackPosition + 1);
		focusStack[focusStackPosition] = element;

	}

	/**
	 * Add an attribute to the current node
	 * 
	 * This adds an attribute with a given name and value to the current node.
	 * 
	 * @param name
	 *            name of new attribute
	 * @param value
	 *            value of new attribute
	 */

	public void addNodeAttribute(String name, String value) {
		// A null value is ignored and no attribute is set.
		if (value != null) {
			focusStack[focusStackPosition].setAttribute(name, value);
		}
	}

	/**
	 * Set the value of a node
	 * 
	 * This sets the value of a node, that is a property without child elements.
	 * 
	 * @param value
	 *            value of the node, must be a String
	 */

	public void setNodeValue(String value) {
		// Appends rather than replaces, so repeated calls add further text nodes.
		focusStack[focusStackPosition].appendChild(document.createTextNode(value));
	}

	/**
	 * Add element node and it's value
	 * 
	 * @param name
	 *            name of element node
	 * @param value
	 */
	public void addElement(String name, String value) {
		// A null value adds no element at all, not even an empty one.
		if (value != null) {
			Element element = document.createElement(name);
			element.appendChild(document.createTextNode(value));
			focusStack[focusStackPosition].appendChild(element);
		}
	}

	/**
	 * Focus the parent node
	 * 
	 * This sets the focus to the parent of the current node.
	 */

	public void nodeCompleted() {
		// set focus to parent and remove child from stack
		focusStack[focusStackPosition] = null;
		// Each call must match an earlier addNode. At level 0 the position becomes -1, and the
		// next access to the focus element fails.
		focusStackPosition--;
	}

	/*
	 * Bit 1 of xmlMode omits the XML declaration, bit 2 disables indentation.
	 */

	public void writeXml(OutputStream outputStream, long xmlMode) {
		try {
			TransformerFactory transformerFactory = FactoryAccess.getTransformerFactory();
			Transformer transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			// Only the low two bits are read. For example, 3 omits the declaration and disables
			// indentation, while 0 writes both.
			if ((xmlMode & 1L) > 0L) {
				transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			} else {
				transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
			}
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			if ((xmlMode & 2L) > 0L) {
				transformer.setOutputProperty(OutputKeys.INDENT, "no");
			} else {
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			}
			DOMSource domSource = new DOMSource(document);
			StreamResult streamResult = new StreamResult(outputStream);
			transformer.transform(domSource, streamResult);
		} catch (TransformerException e) {
			throw new BIBaseRuntimeException("DomWriterError", e);
		}
	}

	public IDomReader getReader() {
		IDomReaderObjectDescription desc = (IDomReaderObjectDescription) IDomReader.OBJECT_FACTORY_OBJECT_TYPE
				.createServiceDescription();
		// Needs initialization to have run first. Otherwise objectDescription is null.
		desc.addRootTagName(objectDescription.getRootTagName());
		desc.setInput(document);

		return (IDomReader) ObjectFactoryService.getInstance().instantiateObject(null, desc);
	}

	public IDomReader getReaderAndReset() {
		IDomReaderObjectDescription desc = (IDomReaderObjectDescription) IDomReader.OBJECT_FACTORY_OBJECT_TYPE
				.createServiceDescription();
		desc.addRootTagName(objectDescription.getRootTagName());
		desc.setInput(document);
		desc.setSupportsRemoval(true);
		desc.setSupportsRestart(true);

		IDomReader reader = (IDomReader) ObjectFactoryService.getInstance().instantiateObject(null, desc);

		// re-use this writer: initialize a new document with the same root name
		String rootName = document.getDocumentElement().getTagName();
		init(rootName);
		return reader;
	}

	public IObjectDescription getObjectDescription() {
		return objectDescription;
	}

	/**
	 * Must be called before any writing method, since it creates the document and the focus stack.
	 */
	public void initialization(IObjectDescription objectDescription) {
		this.objectDescription = (IDomWriterObjectDescription) objectDescription;
		String rootName = this.objectDescription.getRootTagName();
		init(rootName);

	}

	public boolean isApplicable(IObjectDescription objectDescription) {
		return true;
	}

	/**
	 * 0 means the focus is on the root element. Each open addNode adds one.
	 */
	public int getNodeLevel() {
		return focusStackPosition;
	}

}
