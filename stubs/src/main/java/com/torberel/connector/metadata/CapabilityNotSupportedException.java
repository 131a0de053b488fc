/*
 * Stand-in for the portal connector framework's CapabilityNotSupportedException (com.torberel.connector), which no registry
 * serves: thrown where a connection can't be opened or a capability is missing.
 */
package com.torberel.connector.metadata;

import com.torberel.connector.ConnectorException;

public class CapabilityNotSupportedException extends ConnectorException {

    public CapabilityNotSupportedException() {
        super();
    }

    public CapabilityNotSupportedException(String message) {
        super(message);
    }

    public CapabilityNotSupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
