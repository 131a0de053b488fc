/*
 * Stand-in for the portal connector framework's ConnectorException (com.torberel.connector), which no registry
 * serves: the base of the framework's checked exceptions.
 */
package com.torberel.connector;

public class ConnectorException extends javax.resource.ResourceException {

    public ConnectorException() {
        super();
    }

    public ConnectorException(String message) {
        super(message);
    }

    public ConnectorException(Throwable cause) {
        super(cause);
    }

    public ConnectorException(String message, Throwable cause) {
        super(message, cause);
    }
}
