/*
 * An observer that names the MessageReplyTypes it wants and receives replies through
 * messageReplyReceived.
 */
package com.sap.ip.me.api.smartsync;

/**
 * An application's observer of message replies of the given types.
 */
public interface MessageReplyObserver {

    /**
     * Returns the types of message replies the observer wants to receive.
     */
    public MessageReplyType[] observeMessageReplyTypes();

    public void messageReplyReceived(MessageReply reply);
}
