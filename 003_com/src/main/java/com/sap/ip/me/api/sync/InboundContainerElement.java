/*
 * One container element, whose line number is available as text or as an int.
 * getFieldValueSubstring takes a begin position and a length, not an end index.
 */
package com.sap.ip.me.api.sync;

/**
 * An element (field name, line number, value) of an inbound container.
 */
public interface InboundContainerElement {

    public String getFieldName();

    public String getFieldValue();

    public int getLineNumberAsInt();

    public String getLineNumber();

    public String getFieldValueSubstring(int begin, int length);
}
