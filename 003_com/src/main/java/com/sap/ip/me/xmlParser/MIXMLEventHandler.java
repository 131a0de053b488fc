package com.sap.ip.me.xmlParser;

/**
 * Per-element callback target driven by MIXMLEventHandlerManager. All event methods do nothing by
 * default, so subclasses override only what they need and must supply getNextHandler and
 * getPrevHandler, which move between handlers.
 */
public abstract class MIXMLEventHandler {
    /**
     * Receive notification of the beginning of an element.
     *
     * @param context an arbitrary context information, e.g. for identifying
     * the implementation
     */
    public void startElement(Object context, char[] localName, int startName, int lengthName) {}

    /**
     * Receive notification of the end of an element.
     *
     * @param context an arbitrary context information, e.g. for identifying
     * the implementation
     */
    public void endElement(Object context, char[] localName, int startName, int lengthName) {}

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
    public void attribute(Object context, char[] attributeName, int startAttributeName, int lengthAttributeName,
                            char[] attributeValue, int startAttributeValue, int lengthAttributeValue) {}
    
    /**
     * Signals the end of all atributes of an XML element.
     *
     * @param context an arbitrary object used for the processing, e.g. can be
     * used for buffering the event information
     */
    public void endAttributes(Object context) {}
    /**
     * Receive notification of character data.
     *
     * @param context an arbitrary context information, e.g. for identifying
     * the implementation
     */
    public void characters(Object context, char ch[], int start, int length) {}

    /**
     * Returns the event handler for the next (child) element. The returned
     * handler must not be <code>null</code>.
     *
     * @throws IllegalStateException if the element is not allowed for the
     * current element.
     */
    public abstract MIXMLEventHandler getNextHandler(Object context, char[] localName, int startName, int lengthName);

    /**
     * Get the previous handler. The previous handler is either
     * the belonging parent handler or the previous sibling.
     * If the event handler is a one element event handler, then this
     * method must return itself.
     */
    public abstract MIXMLEventHandler getPrevHandler(Object context);

    /**
     * Initialize this handler for a new use.
     */
    public void init(Object context) {}

    /**
     * Does nothing by default. A handler that does not know its parent in advance can record here
     * the handler it returns from getPrevHandler.
     */
    public void setPrevHandler(Object context, MIXMLEventHandler e) {}

    /**
     * Helper functions for the subclasses.
     */
    protected final MIXMLEventHandler throwIllegalNextElement(String thisTagName, char[] nextTagName, int offset, int length) {
        // Always throws. The return type lets getNextHandler end with "return
        // throwIllegalNextElement(...)".
        throw new IllegalStateException("Illegal next element " + String.valueOf(nextTagName, offset, length) + " for current element " + thisTagName);
    }

}
