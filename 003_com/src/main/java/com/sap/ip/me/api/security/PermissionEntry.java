/*
 * Immutable triple of authorization object name, field and action value; the constructor accepts
 * null for any of them.
 */
package com.sap.ip.me.api.security;

/**
 * One value a permission asks for: an action value of a field of an
 * authorization object.
 */
public class PermissionEntry {

    /** The authorization object. */
    public final String name;

    public final String field;

    public final String action;

    public PermissionEntry(String name, String field, String action) {
        this.name = name;
        this.field = field;
        this.action = action;
    }
}
