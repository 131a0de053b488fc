/*
 * Writes indented XML tags and text to a PrintWriter, after an XML declaration. indent follows
 * nesting in steps of two spaces, so every openElement must be matched by a closeElement.
 */
package com.sap.ip.bi.supportdesk.earlywatch;

import java.io.PrintWriter;

public class XMLWriter {

    private final PrintWriter printWriter;
    private int indent;

    public XMLWriter(PrintWriter printWriter) {
        this.printWriter = printWriter;
        indent = 0;
        this.printWriter.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    }

    /**
     * Example: starting from indent 0, openElement("a"), addValue("x"), closeElement("a") prints "
     * <a>", "    x", "  </a>", each after a line break, and leaves indent at 0 again.
     */
    public void openElement(String tag) {
        increaseIndent();
        printIndent();
        printWriter.print("<" + tag + ">");
    }

    public void closeElement(String tag) {
        printIndent();
        printWriter.print("</" + tag + ">");
        decreaseIndent();
    }

    public void addValue(String value) {
        increaseIndent();
        printIndent();
        printWriter.print(value);
        decreaseIndent();
    }

    private void increaseIndent() {
        indent = indent + 2;
    }

    private void decreaseIndent() {
        indent = indent - 2;
    }

    /**
     * The line break comes before the spaces, so text values sit on their own lines inside their
     * elements.
     */
    private void printIndent() {
        printWriter.println("");
        for (int i=0; i < indent; i++) {
            printWriter.print(" ");
        }
    }
}
