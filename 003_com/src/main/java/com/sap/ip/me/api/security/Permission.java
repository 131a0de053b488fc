/*
 * Collects PermissionEntry objects for one check. The constructor adds the first one, so the list
 * is never empty, and add appends more.
 */
package com.sap.ip.me.api.security;

import java.util.Vector;

/**
 * A permission to check for the current user: one or more
 * {@link PermissionEntry}s, all of which must be granted.
 */
public class Permission {

    private final Vector entries = new Vector();

    public Permission(String name, String field, String action) {
        add(name, field, action);
    }

    /**
     * Adds a value the permission asks for.
     */
    public void add(String name, String field, String action) {
        // Duplicates are kept: adding the same triple twice gives two entries.
        entries.addElement(new PermissionEntry(name, field, action));
    }

    /**
     * Returns the entries ({@link PermissionEntry}).
     */
    public Vector get() {
        // Returns the live vector, not a copy, so changes made through it alter this permission.
        return entries;
    }
}
