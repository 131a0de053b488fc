/*
 * Reports no connector metadata: the three string getters return null and getMaxConnections
 * returns 0.
 */
package com.sap.ip.mmr;

public class ManagedConnectionMetaData implements javax.resource.spi.ManagedConnectionMetaData {

    public String getEISProductName() throws javax.resource.ResourceException {
        return null;
    }

    public String getEISProductVersion() throws javax.resource.ResourceException {
        return null;
    }

    public int getMaxConnections() throws javax.resource.ResourceException {
        return 0;
    }

    public String getUserName() throws javax.resource.ResourceException {
        return null;
    }

}
