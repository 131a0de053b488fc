package com.sap.ip.me.api.sync;

public interface InboundContainerElement {

    public String getFieldName();

    public String getFieldValue();

    public int getLineNumberAsInt();

    public String getLineNumber();

    public String getFieldValueSubstring(int begin, int length);
}
