package com.sap.ip.me.xmlParser;

/**
* A MIContentHandler is passed to a {@link MIXMLParser} as event handler.
*/
public interface MIContentHandler {

    /**
     * Signals the start of the document. This method is called once
     * at the beginning of the parsing.
     */
    void startDocument();

    /**
     * Signals the end of the document. This method is called once
     * when the end of the data is reached.
     */
    void endDocument();

    /**
     * Signals the character data of an XML element. Entity references
     * are already resolved.
     *
     * @param ch The characters as char array <code>ch.</code>.
     * @param start The start position (offset) of the array.
     * @param length The number of characters to be read from the array.
     */
    void characters(char ch[], int start, int length);

    /**
     * Signals the beginning of an XML element.
     *
     * @param localName local name of element
     * @param start start offset in localName array
     * @param length number of characters
     */
    void startElement(char[] localName, int start, int length);

    /**
     * Signals the end of an Xml element.
     *
     * @param localName local name of element
     * @param start start offset in localName array
     * @param length number of characters
     */
    void endElement(char[] localName, int start, int length);

    /**
     * Signals an attribute of an XML element.
     *
     * @param attributeName local attribute name
     * @param startAttributeName start offset in attributeName array
     * @param lengthAttributeName number of characters
     * @param attributeValue attribute value
     * @param startAttributeValue start offset in attributeValue array
     * @param lengthAttributeValue number of characters
     */
    void attribute(char[] attributeName, int startAttributeName, int lengthAttributeName,
                          char[] attributeValue, int startAttributeValue, int lengthAttributeValue);
    
    /** 
     * Signals the end of all atributes of an XML element.
     *
     */
    void endAttributes();
}
