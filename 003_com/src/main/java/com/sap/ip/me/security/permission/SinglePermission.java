/*
 * Collects the fields of one named authorization, in the order they are added.
 */
package com.sap.ip.me.security.permission;

import java.util.Vector;

/**
 * An authorization of a user for one authorization object: the fields with
 * the action values they allow.
 */
public class SinglePermission {

    private final String name;

    private final Vector fields = new Vector();

    public SinglePermission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addField(Field field) {
        fields.addElement(field);
    }

    /**
     * Returns the fields ({@link Field}).
     */
    public Vector getFields() {
        // Returns the Vector itself, not a copy, so callers share it with this object.
        return fields;
    }
}
