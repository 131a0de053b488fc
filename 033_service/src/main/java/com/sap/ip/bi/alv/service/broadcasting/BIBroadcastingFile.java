/*
 * Holds the name, mime type and bytes of a file for broadcasting; all three fields are final, set
 * once in the constructor and only read afterwards.
 */
package com.sap.ip.bi.alv.service.broadcasting;

/**
 * A file handed to broadcasting: its name, mime type and content.
 */
public class BIBroadcastingFile {

    private final String name;

    private final String mimeType;

    private final byte[] content;

    public BIBroadcastingFile(final String name, final String mimeType, final byte[] content) {
        this.name = name;
        this.mimeType = mimeType;
        // The array is stored and later returned as passed, so changes made by the caller show
        // through.
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public byte[] getContent() {
        return content;
    }
}
