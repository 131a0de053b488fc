/*
 * Base class for content blocks that carry a display order and print themselves as text.
 * toString(StringBuffer) writes the title and a CRLF, and subclasses extend it. The final
 * toString() collects that output in a buffer that starts with a capacity of 1024.
 */
package com.sap.ip.bi.supportdesk.model;

public abstract class AbstractTextualContent implements ITextualContent {

    private final int displayOrder;

    public AbstractTextualContent(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void toString(StringBuffer buffer) {
        String title = getTitle();
        buffer.append(title);
        buffer.append("\r\n");
    }

    public final String toString() {
        StringBuffer result = new StringBuffer(1024);
        toString(result);
        return result.toString();
    }

}
