/*
 * A read-only message with a type, text, message class and number.
 */
package com.sap.ip.me.api.smartsync;

/**
 * A message of the synchronization to the application: a reply of the
 * server or the start or end of the synchronization.
 */
public interface MessageReply {

    public MessageReplyType getType();

    public String getText();

    public String getMsgClass();

    public int getNumber();
}
