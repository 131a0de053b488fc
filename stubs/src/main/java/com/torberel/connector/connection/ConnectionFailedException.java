/*
 * Stand-in for the portal connector framework's ConnectionFailedException (com.torberel.connector), which no registry
 * serves: thrown where a connection can't be opened or a capability is missing.
 */
package com.torberel.connector.connection;

import com.torberel.connector.ConnectorException;

public class ConnectionFailedException extends ConnectorException {

    public ConnectionFailedException() {
        super();
    }

    public ConnectionFailedException(String message) {
        super(message);
    }

    public ConnectionFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The exception that made the connection fail, if it is one. */
    public Exception getLinkedException() {
        return getCause() instanceof Exception ? (Exception) getCause() : null;
    }
}
