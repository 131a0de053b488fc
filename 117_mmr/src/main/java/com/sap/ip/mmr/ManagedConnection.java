/*
 * Implements the connector ManagedConnection interface without keeping any state: every
 * value-returning method returns null and every void method has an empty body, so all arguments
 * are discarded.
 */
package com.sap.ip.mmr;

public class ManagedConnection implements javax.resource.spi.ManagedConnection {
    
    /**
     * No handle is created; the caller gets null whatever subject or request info it passes.
     */
    public Object getConnection(javax.security.auth.Subject subject, javax.resource.spi.ConnectionRequestInfo connectionRequestInfo) throws javax.resource.ResourceException {
        return null;
    }
    
    public void destroy() throws javax.resource.ResourceException {
    }
    
    public void cleanup() throws javax.resource.ResourceException {
    }
    
    /**
     * The handle is not stored, so nothing links it to this connection afterwards.
     */
    public void associateConnection(Object object) throws javax.resource.ResourceException {
    }
    
    /**
     * The listener is dropped, so it never receives connection events and removal has nothing to
     * undo.
     */
    public void addConnectionEventListener(javax.resource.spi.ConnectionEventListener connectionEventListener) {
    }
    
    public void removeConnectionEventListener(javax.resource.spi.ConnectionEventListener connectionEventListener) {
    }
    
    /**
     * No transaction support is exposed; this and getLocalTransaction both return null.
     */
    public javax.transaction.xa.XAResource getXAResource() throws javax.resource.ResourceException {
        return null;
    }
    
    public javax.resource.spi.LocalTransaction getLocalTransaction() throws javax.resource.ResourceException {
        return null;
    }
    
    public javax.resource.spi.ManagedConnectionMetaData getMetaData() throws javax.resource.ResourceException {
        return null;
    }
    
    public void setLogWriter(java.io.PrintWriter printWriter) throws javax.resource.ResourceException {
    }
    
    public java.io.PrintWriter getLogWriter() throws javax.resource.ResourceException {
        return null;
    }
    
}
