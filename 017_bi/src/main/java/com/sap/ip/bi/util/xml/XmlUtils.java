package com.sap.ip.bi.util.xml;

import com.sap.ip.bi.base.exception.BIBaseException;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Helper class to support handling of XML documents based on the W3C DOM API. In general all the methods 
 * dealing with a {@link Node} do not handle the node itself but rather its children. That means if you want
 * to search for a specified attribute value of an <code>Element</code> node its children have to be checked. 
 * 
 */
public final class XmlUtils {

    /**
     * Default encoding for writeDocumentToString, and the encoding its output bytes are always
     * decoded with.
     */
    public static final String UTF_8 = "UTF-8";
    
	/**
	 * Hidden contructor, there should be no instances of this class.
	 */
	private XmlUtils() {
	}
	
    /**
     * Creates a new DOM node from an XML code snippet contained in the string <code>xmlString</code>. 
     * Make sure that the string contains XML code only enclosed by one tag.  
     * 
     * @param xmlString String containing XML code
     * @return W3C DOM node
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */		
	public static Node toNode (String xmlString) 
		throws ParserConfigurationException, SAXException, IOException {
		
        DocumentBuilderFactory factory = FactoryAccess.getDocumentBuilderFactory();
        DocumentBuilder builder = factory.newDocumentBuilder();
        BufferedReader in = new BufferedReader(new StringReader(xmlString));
        Document document = builder.parse( new InputSource(in) );
        // The deep clone keeps the parsed document as its owner, so it must be imported or adopted
        // before it is inserted into another document. getDocumentElement also skips any leading
        // comment or processing instruction.
        Node rootNode = document.getDocumentElement().cloneNode(true); // do not use getFirstChild as we can have only one root
        // Reached only after a successful parse; a parse exception propagates before the reader is
        // closed.
        in.close();
        return rootNode;
	}
	
    /**
     * Returns the name of the given node.
     * 
     * @param node Node to examine
     * @return Name of the given node
     */			
	public static String getNodeName (Node node) {
		String nodeName = node.getNodeName();
		return nodeName;
	}
	
    /**
     * Checks if the given node is an element node.
     * 
     * @param node Node to test
     * @return <code>true</code> Node is an element node
     *         <code>false</code> Node is not an element node.
     */			
	public static boolean isElementNode (Node node) {
		boolean isElementNode = (node.getNodeType() == Node.ELEMENT_NODE);
		return isElementNode;
	}
		
    /**
     * Checks if the given node is an text node.
     * 
     * @param node Node to test
     * @return <code>true</code> Node is an text node
     *         <code>false</code> Node is not an text node.
     */	
	public static boolean isTextNode (Node node) {
		// CDATA sections have their own node type and are not counted as text here.
		boolean isTextNode = (node.getNodeType() == Node.TEXT_NODE);
		return isTextNode;
	}	
	
    /**
     * Checks if the given node is an element node of name <code>name</code>.
     * 
     * @param node Node to test
     * @param name Name of the node
     * @return <code>true</code> Node is an element node of name <code>name</code>
     *         <code>false</code> Node is not an element node of name <code>name</code>.
     */		
	public static boolean isElementNodeOfName (Node node, String name) {
		// getNodeName is the qualified name, prefix included, so "x:a" does not match "a".
		if (isElementNode(node)) {
			String nodeName = node.getNodeName();
			return nodeName.equals(name);
		} 
		else {
			return false;
		}
	}
    
    /**
     * Checks if the given node has child nodes.
     * 
     * @param node Node to test
     * @return <code>true</code> The node has child nodes
     *         <code>false</code> The node does not have any child nodes
     */	    
	public static boolean hasChildNodes (Node node) {
		// Counts every kind of child, so a single whitespace text node or comment makes this true.
		NodeList childNodes = node.getChildNodes();	
		int numChildren = childNodes.getLength();
		return (numChildren > 0);		
	}
    
    /**
     * Returns the child element node of the parent at the specified position.
     * 
     * @param node Parent node to look for children
     * @param index Position of the child we are looking for
     * @return Child element node at the specified position
     */	    
	public static Node getChildElementNode (Node node, int index) {
		// index counts element children only. For children text, <a/>, text, <b/>, index 1 returns
		// <b/>. Null when index is negative or too large.
		int childIndex = 0;						

		NodeList childNodes = node.getChildNodes();		
		int numChildNodes = childNodes.getLength();				
		for (int i = 0; i < numChildNodes; i++) {
			Node childNode = childNodes.item(i);
			if (isElementNode(childNode)) {			
				if (childIndex == index) { 
					return childNode; 
				}
				childIndex++;
			}				
		}
		return null;
	}
    
    /**
     * Returns the first child element node contained in the parent
     * <code>node</code> with the name <code>name</code>.
     * 
     * @param node Parent node containing children to look in
     * @param childNodeName Element node name of child we are looking for
     * @return First child element node in the parent <code>node</code> 
     *         with the name <code>name</code>.
     */	 	
	public static Node getFirstChildElementNodeOfName (Node node, String childNodeName) {

		NodeList childNodes = node.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node childNode = childNodes.item(i);			
			if (isElementNode(childNode)) {
				String toCompare = childNode.getNodeName();
				// childNodeName must not be null once an element child is reached. Matching is by
				// qualified name, as in isElementNodeOfName.
				if ( childNodeName.equals(toCompare)) {
					return childNode;					
				}
			}
		}
		return null; 
	}
	
    /**
     * Returns a list of child element node contained in the parent
     * <code>node</code> with the name <code>name</code>.
     * 
     * @param node Parent node containing children to look in
     * @param childNodeName Element node name of child we are looking for
     * @return List of child element nodes contained in the parent <code>node</code> 
     *         with the name <code>name</code>.
     */
	public static List<Node> getChildElementNodes (Node node, String childNodeName) {
	    // Never null: an empty list when nothing matches. Matches keep document order.
	    List<Node> childElementNodes = new ArrayList<Node>(1);

		NodeList childNodes = node.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node childNode = childNodes.item(i);
			if (isElementNode(childNode)) {
				String toCompare = childNode.getNodeName();
				if ( childNodeName.equals(toCompare)) {				
					childElementNodes.add(childNode);
				}
			}	
		}
		return childElementNodes;
	}

    /**
     * Returns a list of grand child (= child of a child)element node contained in the grand parent
     * <code>node</code> with the name <code>grandChildNodeName</code> in the child child element node <code>childNodeName</code>.
     * 
     * @param node Grand parent node containing children and grand children to look in
     * @param childNodeName Element node name of child we are looking for
     * @param grandChildNodeName Element node name of grand child we are looking for
     * @return List of grand child element nodes contained in the grand parent <code>node</code> 
     *         with the name <code>grandChildNodeName</code>.
     */
	public static List<Node> getGrandChildElementNodes (Node node, String childNodeName, String grandChildNodeName) {
		// Only the first child named childNodeName is searched; later children with that name are
		// ignored. A missing child gives an empty list, not null.
		List<Node> grandChildElementNodes = new ArrayList<Node>(1);
		Node childElementNode = XmlUtils.getFirstChildElementNodeOfName(node,childNodeName);
		if (childElementNode != null) {
			grandChildElementNodes = XmlUtils.getChildElementNodes(childElementNode,grandChildNodeName);
		}
		return grandChildElementNodes;
	}
    
    /**
     * Returns the string value of the given node.
     * 
     * @param node Node we want the string value from
     * @return String value of the given node
     */	
	public static String getNodeValue (Node node) {
		
		// Only the first text child counts, trimmed. For <a> x <b/> y </a> the result is "x".
		// CDATA is ignored, and no text child gives "".
		String nodeValue = "";
		NodeList childNodes = node.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node childNode = childNodes.item(i);			
			if (isTextNode(childNode)) {
				nodeValue = childNode.getNodeValue().trim();
				break;
			}
		}
		return nodeValue;
	}
	
    /**
     * Returns the string value of the  first child element node contained in the parent
     * <code>node</code> with the name <code>name</code>.
     * 
     * @param node Parent node containing children to look in
     * @param childNodeName Element node name of child we are looking for
     * @return String value of the  first child element node contained in the parent <code>node</code> 
     *         with the name <code>name</code>.
     */	
	public static String getNodeValueOfChildElementNode (Node node, String childNodeName) {
		
		// Null means the child element is missing; "" means it exists but has no text.
		String nodeValue = null;
		Node childElementNode = getFirstChildElementNodeOfName(node, childNodeName); 
		if (childElementNode != null) {
			nodeValue = getNodeValue(childElementNode);
		}
		return nodeValue;		
	}
    
    /**
     * Returns the value of the attribute <code>attribName</code> contained in the given node.
     * 
     * @param node Node to look for attribute
     * @param attribName Attribute of the node to look for
     * @return Value of the attribute <code>attribName</code> contained in the given node.
     */	
	public static String getAttributeValueOfNode (Node node, String attribName) {
		
		NamedNodeMap attributes = node.getAttributes();	     
		// Non-element nodes have no attribute map, so they give null, the same as a missing
		// attribute.
		if (attributes == null) { return null; }
		
		Node attribNode = attributes.getNamedItem( attribName );
		if (attribNode == null) { return null; }
		
		String attribValue = attribNode.getNodeValue();
		return attribValue;		
	}	
	
    /**
     * Returns the value of the attribute <code>attribName</code> of the child node 
     * <code>childNodeName</code> contained in the parent <code>node</code>.
     * 
     * @param node Parent node containing children to look in
     * @param childNodeName Child node of the parent<code>node</code> to examine
     * @param attribName Attribute value to look for
     * @return Value of the attribute <code>attribName</code> contained in the first child 
     * node named <code>childNodeName</code> in the parent node <code>node</code>.
     */	    
	public static String getAttributeValueOfChildNode (Node node, String childNodeName, String attribName) {
		
		String attribValue = null;
		Node childElementNode = getFirstChildElementNodeOfName(node, childNodeName); 
		if (childElementNode != null) {
			attribValue = getAttributeValueOfNode(childElementNode, attribName);
		}
		return attribValue;		
	}		
	
    /**
     * Writes out the given node including all its children to a string.
     * 
     * @param node Node to write to string
     * @return String representation of the node
     */	    	
    public static String toString(Node node)
    {
        String nodeString = null;
        try {
            // The factory comes directly from TransformerFactory, not FactoryAccess, so the
            // implementation is looked up with the calling thread's context class loader.
            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer transformer = factory.newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");           
            StringWriter writer = new StringWriter();
            StreamResult result  = new StreamResult(writer);
            DOMSource source = new DOMSource(node);
            transformer.transform(source, result);
            nodeString = writer.getBuffer().toString();
        }
        catch (TransformerException te) {
            // A failed transformation gives "", which cannot be told apart from empty output.
            nodeString = "";
        }       
        return nodeString;        
    }	
    
    /**
     * Creates a document from a given XML document as a string.
     * Any exception is wrapped into a BIBaseException.
     *  
     * @param xml the XML document as string
     * @return the document
     * @throws BIBaseException
     */
    public static Document createDocument(String xml) throws BIBaseException {
        // Null or empty input returns null instead of throwing, so callers must check the result.
        if (xml == null || xml.length() == 0) {
            return null;
        }
        // The factory comes from FactoryAccess, so external entities and DTDs are not loaded
        // wherever the parser supports those features.
        DocumentBuilderFactory docBuilderFactory = FactoryAccess.getDocumentBuilderFactory();
        DocumentBuilder docBuilder = null;
        Document document = null;
        try {
            docBuilder = docBuilderFactory.newDocumentBuilder();
        }
        catch (ParserConfigurationException e) {
            throw new BIBaseException(e);
        }
        try {
            document = docBuilder.parse(new InputSource(new StringReader(xml)));
        }
        catch (SAXException e) {
            throw new BIBaseException(e);
        }
        catch (IOException e) {
            throw new BIBaseException(e);
        }
        return document;        
    }
    
    /**
     * Writes out the whole document to a XML file.
     * If file name already exisist, it will be overridden.
     * Attention: Creating and directory is not forced!
     * 
     * RuntimeExceptions are thrown in between.
     * 
     * @param fullDoc
     * @param uri Path and file name where to store the document
     */
    public static void writeDocumentToFile(Document fullDoc, String uri) {
        
        Transformer transformer = null;
        try {
            // No output properties are set, so the XML declaration is written, unlike
            // toString(Node).
            transformer = FactoryAccess.getTransformerFactory().newTransformer();
        }
        catch (TransformerConfigurationException e1) {
            throw new BIBaseRuntimeException(e1);
        }
        
        DOMSource source = new DOMSource(fullDoc);
        
        FileOutputStream os = null;
        try {
            // This creates or truncates the file but not its parent directories. A missing
            // directory shows up as FileNotFoundException, which is wrapped as a runtime
            // exception.
            os = new FileOutputStream(new File(uri));
        }
        catch (FileNotFoundException e) {
            throw new BIBaseRuntimeException(e);
        }
        StreamResult result = new StreamResult(os);
        
        try {
            transformer.transform(source, result);
        }
        catch (TransformerException e) {
            throw new BIBaseRuntimeException(e);
        }
        finally {
            // Closing in finally releases the file handle even when the transformation fails. A
            // failure while closing is ignored.
            try {
                os.close();
            }
            catch (IOException e) {
                // nothing more to do with the file
            }
        }
    }
    
    /**
     * Writes out the whole document to a XML string using UTF-8 as default encoding.
     * Any exceptions will be thrown as runtime exceptions.
     * 
     * @param document 
     * @return
     */
    public static String writeDocumentToString(Document document) {
    	// UTF-8 is passed for symmetry only; the overload ignores it.
    	return writeDocumentToString(document, UTF_8);
    }

    /**
     * Writes out the whole document to a XML string.
     * The output is always decoded as UTF-8, the given character set name is not used.
     * Any exceptions will be thrown as runtime exceptions.
     * 
     * @param document 
     * @param charSetName Name of a character set
     * @return
     */
    public static String writeDocumentToString(Document document, String charSetName) {
        Transformer transformer = null;
        try {
            transformer = FactoryAccess.getTransformerFactory().newTransformer();
        }
        catch (TransformerConfigurationException e1) {
            throw new BIBaseRuntimeException(e1);
        }
        DOMSource source = new DOMSource(document);
        // The bytes are decoded as UTF-8 below, so any encoding property added to the transformer
        // must stay UTF-8 or the text will not decode correctly.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        StreamResult result = new StreamResult(os);
        
        try {
            transformer.transform(source, result);
        }
        catch (TransformerException e) {
            throw new BIBaseRuntimeException(e);
        }
        
        try {
			return os.toString(UTF_8);
		}
        catch (UnsupportedEncodingException e) {
            throw new BIBaseRuntimeException(e);
		}
    }
}
