/*
 * Stand-in for the application server's XML tokenizer: a writer of element content.
 */
package com.sap.engine.lib.xml.parser.tokenizer;

import java.io.IOException;

public interface XMLTokenWriter {

    /** Writes text content into the current element. */
    void writeContent(String text) throws IOException;
}
