/*
 * Unchecked exception that carries a message and its cause, so callers need not declare it.
 */
package com.sap.ip.me.api.conf;

/**
 * Thrown if the configuration cannot create the instance of a configured
 * class.
 */
public class FactoryException extends RuntimeException {

    public FactoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
