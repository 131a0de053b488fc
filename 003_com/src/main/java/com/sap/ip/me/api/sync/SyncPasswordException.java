/*
 * Carries the number of the message that tells why a synchronization password was rejected, and
 * the values for that message, next to a plain text that goes to the base exception.
 */
package com.sap.ip.me.api.sync;

/**
 * Thrown if a synchronization password is rejected. The message number tells
 * why; the parameters fill the message.
 */
public class SyncPasswordException extends Exception {

    private final int messageId;

    /**
     * Stored and returned as the very array passed in, so the caller and every reader share it; it
     * may be null.
     */
    private final Object[] messageParameters;

    public SyncPasswordException(int messageId, Object[] messageParameters, String message) {
        super(message);
        this.messageId = messageId;
        this.messageParameters = messageParameters;
    }

    public int getMessageId() {
        return messageId;
    }

    public Object[] getMessageParameters() {
        return messageParameters;
    }
}
