/*
 * Checked exception, so callers must catch or declare it; the message is optional.
 */
package com.sap.ip.me.api.security;

/**
 * Thrown if the current user lacks a permission.
 */
public class PermissionException extends Exception {

    public PermissionException() {
        super();
    }

    public PermissionException(String message) {
        super(message);
    }
}
