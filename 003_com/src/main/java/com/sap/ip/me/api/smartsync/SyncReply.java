package com.sap.ip.me.api.smartsync;

public interface SyncReply {

    public SyncReplyType getType();

    public int getNumber();

    public String getMessageClass();

    public String getText();
}
