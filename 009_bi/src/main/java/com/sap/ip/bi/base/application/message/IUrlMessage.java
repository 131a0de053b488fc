package com.sap.ip.bi.base.application.message;

/**
 * Provides an interface to access a URL message.
 */
public interface IUrlMessage extends IMessage {

    /**
     * Returns the url
     * 
     * @return url
     */
    public String getUrl();
}
