/*
 * Names the unknown type and the reason; the reason is also the exception message.
 */
package com.sap.ip.me.core;

/**
 * Thrown if the application type named by a mobile solution descriptor is
 * not known.
 */
public class UnknownApplicationTypeException extends Exception {

    private final String typeName;

    private final String reason;

    public UnknownApplicationTypeException(String typeName, String reason) {
        super(reason);
        this.typeName = typeName;
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returns the type name passed as the first constructor argument.
     */
    public String getSource() {
        return typeName;
    }
}
