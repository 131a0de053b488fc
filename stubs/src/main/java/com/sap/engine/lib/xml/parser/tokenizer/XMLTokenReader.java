/*
 * Stand-in for the application server's XML tokenizer: a reader positioned on an element.
 */
package com.sap.engine.lib.xml.parser.tokenizer;

public interface XMLTokenReader {

    /** The text content of the current element. */
    String getValue();
}
