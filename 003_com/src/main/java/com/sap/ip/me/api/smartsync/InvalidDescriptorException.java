/*
 * A checked exception with an optional message; callers must catch it or declare it.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Thrown if a SyncBo meta description is invalid.
 */
public class InvalidDescriptorException extends Exception {

    public InvalidDescriptorException() {
        super();
    }

    public InvalidDescriptorException(String message) {
        super(message);
    }
}
