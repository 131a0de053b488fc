/*
 * A checked exception carrying a message, with an optional cause passed on to Exception.
 */
package com.sap.ip.me.services.os;

/**
 * Thrown if an agent or the agent configuration fails.
 */
public class AgentException extends Exception {

    public AgentException(String message) {
        super(message);
    }

    public AgentException(String message, Throwable cause) {
        super(message, cause);
    }
}
