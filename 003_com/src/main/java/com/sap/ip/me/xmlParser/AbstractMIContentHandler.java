package com.sap.ip.me.xmlParser;

/**
 * Empty implementation of the interface {@link MIContentHandler}.
 * Used as base class for {@link MIContentHandler} implementations.
 */
public class AbstractMIContentHandler implements MIContentHandler {

    /**
     * Empty method.
     */
    public void startDocument() {
    }

    /**
     * Empty method.
     */
    public void endDocument() {
    }

    /**
     * Empty method.
     */
    public void characters(char ch[], int start, int length) {
    }

    /**
     * Empty method.
     */
    public void startElement(char[] localName, int startName, int lengthName) {
    }

    /**
     * Empty method.
     */
    public void endElement(char[] localName, int startName, int lengthName) {
    }

    /**
     * Empty method
     */
    public void attribute(char[] attributeName, int startAttributeName, int lengthAttributeName,
                          char[] attributeValue, int startAttributeValue, int lengthAttributeValue) {
    }
    
    /**
	 * Empty method.
	 */
    public void endAttributes() {
    }
}
