package com.sap.ip.bi.bics.remote.info;

/**
 * Interface for requests from server to server. Publishes node specific
 * information.
 * 
 */
public interface IBicsRemoteRequestInfo
{

    /**
     * The only member; implementations provide the server URL for requests sent from one server to
     * another.
     */
    public String getServerURL();

}
