/*
 * Adds no behavior: both constructors hand the reason and an optional error code straight to
 * javax.resource.ResourceException.
 */
package com.sap.ip.mmr;

public class ResourceException extends javax.resource.ResourceException {

    public ResourceException(String reason) {
        super(reason);
    }

    public ResourceException(String reason, String errorCode) {
        super(reason, errorCode);
    }

}
