/*
 * Both createConnectionFactory overloads return whatever the static
 * ConnectionFactory.getConnectionFactory() call yields, so a connection manager passed in plays no
 * part. The log writer and resource adapter setters discard their argument, and their getters
 * return null.
 */
package com.sap.ip.mmr;

/**
 * The connection factory it creates is the repository's ConnectionFactory. A container gets no
 * managed connection from it, and matching always yields null.
 */
public class ManagedConnectionFactory implements javax.resource.spi.ManagedConnectionFactory {
    
    /**
     * Gives the same result as the no-argument overload below; the container's connection manager
     * is neither kept nor consulted.
     */
    public Object createConnectionFactory(javax.resource.spi.ConnectionManager connectionManager) throws javax.resource.ResourceException {
        return ConnectionFactory.getConnectionFactory();
    }
    
    public Object createConnectionFactory() throws javax.resource.ResourceException {
        return ConnectionFactory.getConnectionFactory();
    }
    
    public javax.resource.spi.ManagedConnection createManagedConnection(javax.security.auth.Subject subject, javax.resource.spi.ConnectionRequestInfo connectionRequestInfo) throws javax.resource.ResourceException {
        return null;
    }
    
    public javax.resource.spi.ManagedConnection matchManagedConnections(java.util.Set set, javax.security.auth.Subject subject, javax.resource.spi.ConnectionRequestInfo connectionRequestInfo) throws javax.resource.ResourceException {
        return null;
    }
    
    /**
     * The writer is not stored, so getLogWriter still returns null afterwards.
     */
    public void setLogWriter(java.io.PrintWriter printWriter) throws javax.resource.ResourceException {
    }
    
    public java.io.PrintWriter getLogWriter() throws javax.resource.ResourceException {
        return null;
    }
    
    public javax.resource.spi.ResourceAdapter getResourceAdapter() {
        return null;
    }
    
    /**
     * The adapter is discarded, so getResourceAdapter keeps returning null after this call.
     */
    public void setResourceAdapter(javax.resource.spi.ResourceAdapter resourceAdapter) throws javax.resource.ResourceException {
    }
    
}
