package com.sap.ip.me.xmlParser;

import java.util.Stack;

/**
 * Manager class for {@link MIXMLEventHandler}s. This manager is an adapter
 * for the {@link MIContentHandler} interface. It is internally managing
 * {@link MIXMLEventHandler}s and forwarding the SAX events to these parsers.
 * Each {@link MIXMLEventHandler} can delegate the parsing of the
 * child tags to other {@link MIXMLEventHandler}s. The root event handler
 * is the handler which is used when a new document is started.
 *
 * An instance of this class is handed over to the {@link MIXMLParser} as
 * {@link MIContentHandler} in order to handle the callbacks of the parser.
 */
public final class MIXMLEventHandlerManager implements MIContentHandler {
    /**
     * Handler that receives the first element of every document; it is put back at the start and
     * end of each document.
     */
    private final MIXMLEventHandler ROOT;

    private MIXMLEventHandler currentHandler;

    private final Object context;

    /**
     * @param root The root event handler, which is needed for checking if a tag
     * can be the root tag of a document.
     * @param context an optional context information object, which is forwarded
     * to the XML event handlers
     */
    public MIXMLEventHandlerManager(MIXMLEventHandler root, Object context) {
        this.ROOT = root;
        this.context = context;
    }

    public final void startDocument() {
        // ROOT's getNextHandler then decides whether the first tag is allowed; ROOT itself does
        // not receive that tag's startElement.
        currentHandler = ROOT;
    }

    public final void endDocument() {
        currentHandler = ROOT;
    }

    public final void characters(char[] ch, int start, int length) {
        currentHandler.characters(context, ch, start, length);
    }

    public final void startElement(char[] localName, int startName, int lengthName) {
        // The current handler chooses the child handler. The switch happens before startElement,
        // so the child's own start tag, attributes and endAttributes go to the child.
        MIXMLEventHandler nextHandler = currentHandler.getNextHandler(context, localName, startName, lengthName);

        if (nextHandler != null) {
            currentHandler = nextHandler;
            currentHandler.startElement(context, localName, startName, lengthName);
        } else {
            throw new IllegalStateException("MIXMLEventHandler#startElement(char[],int,int) returned null " + currentHandler);
        }
    }

    public final void endElement(char[] localName, int startName, int lengthName) {
        // The handler sees its own end tag before it is left; the manager then moves to whatever
        // it names as previous.
        currentHandler.endElement(context, localName, startName, lengthName);

        MIXMLEventHandler prevHandler = currentHandler.getPrevHandler(context);

        if (prevHandler != null) {
            currentHandler = prevHandler;
        } else {
            throw new IllegalStateException("MIXMLEventHandler#getPrevHandler(Object) returned null: " + currentHandler);
        }
    }

    public final void attribute(char[] attributeName, int startAttributeName, int lengthAttributeName,
                                char[] attributeValue, int startAttributeValue,int lengthAttributeValue) {
        currentHandler.attribute(context, attributeName, startAttributeName, lengthAttributeName,
                                 attributeValue, startAttributeValue, lengthAttributeValue);
    }

    public final void endAttributes() {
        currentHandler.endAttributes(context);
    }

    /**
     * Return a dummy event handler, which can be used if the content of a
     * tag should be ignored.
     */
    public static MIXMLEventHandler createDummyEventHandler() {
        return new DummyEventHandler();
    }

    private static final class DummyEventHandler extends MIXMLEventHandler {

        DummyEventHandler() {}

        /**
         * Holds the handlers to return on each end tag. The outermost entry must be stored through
         * setPrevHandler before the dummy is handed out, or the first end tag pops an empty Stack
         * and gets EmptyStackException.
         */
        private final Stack previousHandlers = new Stack();

        public final MIXMLEventHandler getNextHandler(Object context, char[] localName, int startName, int lengthName) {
            // Every nested child reuses this instance, and the pushed self is popped at that
            // child's end tag. Example: after setPrevHandler(P), "<x><y/></x>" gives [P], [P,D],
            // [P], [] and finally returns P.
            previousHandlers.push(this);
            return this;
        }

        public final MIXMLEventHandler getPrevHandler(Object context) {
            return (MIXMLEventHandler) previousHandlers.pop();
        }

        public final void setPrevHandler(Object context, MIXMLEventHandler e) {
            previousHandlers.push(e);
        }

        public String toString() {
            return "DUMMY";
        }
    }
}
