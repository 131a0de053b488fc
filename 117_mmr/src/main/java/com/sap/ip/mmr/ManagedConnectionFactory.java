package com.sap.ip.mmr;

/**
 * Every method returns null or does nothing. A container using this factory gets no connection
 * factory or managed connection, and matching always yields null.
 */
public class ManagedConnectionFactory implements javax.resource.spi.ManagedConnectionFactory {
    
    public Object createConnectionFactory(javax.resource.spi.ConnectionManager connectionManager) throws javax.resource.ResourceException {
        return null;
    }
    
    public Object createConnectionFactory() throws javax.resource.ResourceException {
        return null;
    }
    
    public javax.resource.spi.ManagedConnection createManagedConnection(javax.security.auth.Subject subject, javax.resource.spi.ConnectionRequestInfo connectionRequestInfo) throws javax.resource.ResourceException {
        return null;
    }
    
    public javax.resource.spi.ManagedConnection matchManagedConnections(java.util.Set set, javax.security.auth.Subject subject, javax.resource.spi.ConnectionRequestInfo connectionRequestInfo) throws javax.resource.ResourceException {
        return null;
    }
    
    public void setLogWriter(java.io.PrintWriter printWriter) throws javax.resource.ResourceException {
    }
    
    public java.io.PrintWriter getLogWriter() throws javax.resource.ResourceException {
        return null;
    }
    
    public javax.resource.spi.ResourceAdapter getResourceAdapter() {
        return null;
    }
    
    public void setResourceAdapter(javax.resource.spi.ResourceAdapter resourceAdapter) throws javax.resource.ResourceException {
    }
    
}
