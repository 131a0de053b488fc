package com.sap.ip.bi.util.xml.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;
import com.sap.ip.bi.base.service.xml.IDomReaderObjectDescription;
import com.sap.ip.bi.base.service.xml.base.BaseDomReader;
import com.sap.ip.bi.util.xml.FactoryAccess;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A cursor over a DOM tree. currentNode is the position, and currentParentNode is the node
 * firstChild descended from. After childrenCompleted(true) the cursor is back on the parent, and
 * getName, attribute and text reads throw until next, childrenCompleted(false) or restart.
 */
public class DomReader extends BaseDomReader {
	
	/**
	 * Shared by all readers and created on first stream input. Each initialization gets its own
	 * DocumentBuilder from it.
	 */
	private static DocumentBuilderFactory docBuilderFactory;
	
    Node currentParentNode;
    
	Node currentNode;
	
	boolean childrenCompleted = false; 
	
	Element root;
    
    boolean supportsRestart;
    
    boolean supportsRemoval;
    
    private IDomReaderObjectDescription objectDescription;
	
	/** 
	 * Advances the reader to the next object on the same level. 
	 */
	public boolean next() {
        if (currentNode == null) {
            return false;
        }
		// Reset before the sibling check, so even a failed move makes the current node readable
		// again.
		childrenCompleted = false;
        Node sibling = currentNode.getNextSibling();
		if (sibling == null) {
            return false;
        }
        // Skips exactly one non-element sibling, such as the whitespace text between two elements.
        // Comments are already dropped when parsing from a stream.
        if (sibling.getNodeType() != Node.ELEMENT_NODE) {
            sibling = sibling.getNextSibling();
        }
        if (sibling == null) {
            return false;
        }
		currentNode = sibling;
		return true;
	}
    
    /**
     * Checks whether there are more elements on the level of the current Dom Node.
     */
    public boolean hasMoreElements() {
        if (currentNode == null) {
            return false;
        }
        // Same sibling test as next, but without moving, so the two agree on what counts as
        // another element.
        Node sibling = currentNode.getNextSibling();
        if (sibling == null) {
            return false;
        }
        if (sibling.getNodeType() != Node.ELEMENT_NODE) {
            sibling = sibling.getNextSibling();
        }
        return (sibling != null);
    }
	
	/** 
	 * Checks if the current object has children. 
	 */
	public boolean hasChildren() {
        // Text-only content such as <a>value</a> does not count and is read with getString
        // instead. Comment or CDATA children do count.
        if (currentNode.getNodeType() != Node.ELEMENT_NODE) {
            return false;
        }

        if (!currentNode.hasChildNodes()) {
            return false;
        }
        NodeList children = currentNode.getChildNodes();
        int size = children.getLength();
        for (int i = 0; i < size; i++) {
            if (children.item(i).getNodeType() != Node.TEXT_NODE) {
                return true;
            }
        }
		return false;
	}
	
	/** 
	 * Advances the reader to the first child. 
	 */
	public void firstChild() {
        if (childrenCompleted) {
            throw new UnsupportedOperationException();
        }
        childrenCompleted = false;
        currentParentNode = currentNode; 
        // There must be at least one child, so call hasChildren first: getFirstChild returns null
        // and the type check would throw. One leading non-element, such as indentation, is
        // skipped when a sibling follows it.
        currentNode = currentNode.getFirstChild();
        if (currentNode.getNodeType() != Node.ELEMENT_NODE && currentNode.getNextSibling() != null) {
            currentNode = currentNode.getNextSibling();
        }
	}
	
	/** 
	 * Notifies the reader to return to the parent.
	 */
	public void childrenCompleted() {
        childrenCompleted(true);
	}
    
    /**
     * Notifies the reader to return to the parent, or to stay at the current level.
     * @param flag if true Reader goes up one level, otherwise stays here
     */
    public void childrenCompleted(boolean flag) {
        if (flag) {
            // Returns to the node firstChild was called on, then takes the parent from the DOM so
            // nested levels unwind one call at a time.
            currentNode = currentParentNode;
            currentParentNode = currentNode.getParentNode();
        }
        // With false the cursor stays where it is and the read methods work again.
        childrenCompleted = flag;
    }
	
	/** Retrieves the current element's name */
	public String getName() {
        if (childrenCompleted) {
            throw new UnsupportedOperationException();
        }
        return currentNode.getNodeName();
	}
	
	public String getAttributeString(String name) {
        if (childrenCompleted) {
            throw new UnsupportedOperationException();
        }

        NamedNodeMap attributes = currentNode.getAttributes();
        if (attributes == null) { 
            // A non-element node or a missing attribute gives "", never null.
            return "";
        }
        Node attribute = attributes.getNamedItem(name);
        if (attribute != null) {
            return attribute.getNodeValue();
        }
        return "";
	}
	
	public String getString() {
        if (childrenCompleted) {
            throw new UnsupportedOperationException();
        }
        if (currentNode.hasChildNodes() && (currentNode.getNodeType() == Node.ELEMENT_NODE)) {
            // Only the first child's value is returned: <a>x</a> gives "x", and null if that first
            // child is an element.
            return currentNode.getFirstChild().getNodeValue();
        }
        return "";
	}
    
	/** Converts contained XML structure to a string */
	@Override
	public String toString() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            TransformerFactory transformerFactory = FactoryAccess.getTransformerFactory();
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            
            // Serialises the whole tree from root, with a declaration, regardless of the cursor
            // position.
            DOMSource domSource = new DOMSource(root);
            StreamResult streamResult = new StreamResult(out);
            transformer.transform(domSource, streamResult);
            try {
                return out.toString("UTF-8");
            }
            catch (UnsupportedEncodingException usee) {
                return "Unsupported Encoding";
            }
        }
        catch (TransformerException te) {
            throw new BIBaseRuntimeException("DomWriterError", te);
        }
	}
    
    /**
     * Sets the reader back to the top object.
     * A reader is supposed to enter an error state if a
     * restart is not supported.
     */
    public void restart() {
        if (!supportsRestart) {
            throw new UnsupportedOperationException();
        }
        currentNode = root;
        childrenCompleted = false;
    }
	    
    /**
     * Checks weather this reader supports restarts.
     * @return Supports this reader restart?
     */
    public boolean supportsRestart() {
        return supportsRestart;
    }
    
    /**
     * Checks weather this reader supports removal.
     * With removal you can delete all Entries you have already
     * read.
     * @return Supports this reader removal?
     */
    public boolean supportsRemoval() {
        return supportsRemoval;
    }
    
    /**
     * Removes the current element. 
     * Returns whether the removal was successful.
     * no removal means that the next call to next will
     * return an object also or that the object was the
     * last (returns false)
     * @return boolean that informs about the next state
     */
    public boolean remove() {
        if (!supportsRemoval) {
            throw new UnsupportedOperationException();
        }
        Node oldNode = currentNode;
        // The cursor moves first because the old node loses its next sibling once it is removed
        // from the tree.
        boolean goOn = next();
        
        Node parent = oldNode.getParentNode();
        parent.removeChild(oldNode);
        parent.normalize();
        if (!goOn) {
            // Nothing follows, so the cursor is cleared; next and hasMoreElements then return
            // false.
            currentNode = null;
        }
        return goOn;
    }
 
    /**
     * Removes an attribute of the current element.
     * @param attributeName the name of the attribute
     */
    public void removeAttribute(String attributeName) {
        if (!supportsRemoval) {
            throw new UnsupportedOperationException();
        }
        if (childrenCompleted) {
            throw new UnsupportedOperationException();
        }
        
        // The cursor must be on an element, because getAttributes is null otherwise. The presence
        // check keeps removeNamedItem from throwing for an absent name.
        if (currentNode.getAttributes().getNamedItem(attributeName) != null) {
            currentNode.getAttributes().removeNamedItem(attributeName);
        }
    }

        
    /**
     * Checks whether the current element has an attribute with the 
     * given name.
     * @param name the name of the searched attribute
     * @return if an attribute with this name exists
     */
    public boolean hasAttribute(String name) {
        if (childrenCompleted) {
            throw new UnsupportedOperationException();
        }
        // The cursor must be on an element, because getAttributes is null otherwise.
        Node attribute = currentNode.getAttributes().getNamedItem(name);
        return (attribute != null);
    }
    

    public IObjectDescription getObjectDescription() {
        return objectDescription;
    }

    public void initialization(IObjectDescription objectDescription) {
        initialization(objectDescription, null);
    }

    public void initialization(IObjectDescription objectDescription, IObjectFactory objectFactory) {
        this.objectDescription = (IDomReaderObjectDescription)objectDescription;
        this.supportsRestart = this.objectDescription.supportsRestart();
        this.supportsRemoval = this.objectDescription.supportsRemoval();

        // Stream input is parsed here. Any other input is taken to be a Document, the only other
        // type isApplicable accepts.
        if (this.objectDescription.getInput() instanceof InputStream) {
            /* 
             * Create the documentBuilderFactory only once.
             */
            if (docBuilderFactory  == null) {
                synchronized(getClass()) {
                    // Checked again inside the lock so that two first callers do not both create
                    // the factory.
                    if (docBuilderFactory  == null) {
                        docBuilderFactory = FactoryAccess.getDocumentBuilderFactory();
                        // Comments are dropped at parse time, so the sibling and child checks do
                        // not have to step over them.
                        docBuilderFactory.setIgnoringComments(true);
                    }
                }
            }
            try {
                DocumentBuilder builder = docBuilderFactory.newDocumentBuilder();
                Document document = builder.parse((InputStream) this.objectDescription.getInput());
                root = document.getDocumentElement();
                String[] rootTagNames = this.objectDescription.getRootTagNames();
                // A null or empty list accepts any root; otherwise the root tag must equal one of
                // the entries exactly.
                if ((rootTagNames != null) && (rootTagNames.length > 0)) {
                    boolean found = false;
                    String tagName = root.getTagName();
                    for (String rootTagName : rootTagNames) {
                        if (tagName.equals(rootTagName)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        String errL2 = new String("DomReaderError, root node not found: " + Arrays.toString(rootTagNames));
                        throw new BIBaseRuntimeException(errL2);
                    }
                }
                
                currentNode = root;
            }
            catch (Exception e) {
                // Every failure, including the root-name mismatch above, is wrapped again as
                // "DomReaderError".
                throw new BIBaseRuntimeException("DomReaderError", e);
            }
        }
        else {
            // A Document input is used as it is, so remove and removeAttribute change the caller's
            // document.
            this.root = ((Document)this.objectDescription.getInput()).getDocumentElement();
            currentNode = root;
        }
    }

    public boolean isApplicable(IObjectDescription objectDescription) {
        return isApplicable(objectDescription, null);
    }

    public boolean isApplicable(IObjectDescription objectDescription, IObjectFactory objectFactory) {
        IDomReaderObjectDescription desc = (IDomReaderObjectDescription) objectDescription;
        return (desc.getInput() != null) && ((desc.getInput() instanceof InputStream) || (desc.getInput() instanceof Document));
    }

    public Element getRootElement() {
        return root;
    }

    /**
     * @return Returns the currentNode.
     */
    public Node getCurrentNode() {
        return currentNode;
    }

    /** Converts the given node to a string */
    public String toString(Node node) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            TransformerFactory transformerFactory  = FactoryAccess.getTransformerFactory();
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            
            DOMSource domSource = new DOMSource(node);
            StreamResult streamResult = new StreamResult(out);
            transformer.transform(domSource, streamResult);
            
            try {
                return out.toString("UTF-8");
            }
            catch (UnsupportedEncodingException usee) {
                return "Unsupported Encoding";
            }
        }
        catch (TransformerException te) {
            throw new BIBaseRuntimeException("DomWriterError", te);
        }
    }
}
