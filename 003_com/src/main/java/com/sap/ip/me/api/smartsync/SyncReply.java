/*
 * A server reply: its type, number, message class and text, all read-only.
 */
package com.sap.ip.me.api.smartsync;

/**
 * The reply of the server to a synchronized SyncBo.
 */
public interface SyncReply {

    public SyncReplyType getType();

    public int getNumber();

    public String getMessageClass();

    public String getText();
}
