/*
 * Reports an application that cannot be started, and keeps its name and source apart from the
 * message.
 */
package com.sap.ip.me.core;

/**
 * Thrown if an application cannot be started, e.g. because it is not
 * installed or its start class is missing.
 */
public class ApplicationNotAvailableException extends Exception {

    private final String applicationName;

    private final String source;

    public ApplicationNotAvailableException(String applicationName, String source, String reason) {
        // With a null reason, the source fills the message; for example, name "A" and source "S"
        // give "Application A is not available: S".
        super("Application " + applicationName + " is not available: " + (reason == null ? source : reason));
        this.applicationName = applicationName;
        this.source = source;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getSource() {
        return source;
    }
}
