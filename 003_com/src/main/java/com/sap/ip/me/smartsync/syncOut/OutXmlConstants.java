/*
 * Supplies the opening of an outbound message start tag, either plain or typed as direct; the
 * private constructor leaves only the two constant strings to hand out.
 */
package com.sap.ip.me.smartsync.syncOut;

/**
 * Fixed parts of the outbound SmartSync messages.
 */
final class OutXmlConstants {

    private static final String MSG_START = "<Message";

    private static final String DIRECT_MSG_START = "<Message type=\"direct\"";

    private OutXmlConstants() {
    }

    /**
     * Returns the open start tag of a message; the caller adds its id and
     * closes the tag. A message to be processed directly by the server says
     * so in its type.
     */
    static String getMsgStart(boolean directSync) {
        return directSync ? DIRECT_MSG_START : MSG_START;
    }
}
