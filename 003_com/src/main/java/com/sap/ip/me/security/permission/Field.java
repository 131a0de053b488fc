/*
 * Holds a name and a Vector of actions, kept in the order they are added.
 */
package com.sap.ip.me.security.permission;

import java.util.Vector;

/**
 * A field of an authorization with the actions (value ranges) it allows.
 */
public class Field {

    private final String name;

    private final Vector actions = new Vector();

    public Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addAction(Action action) {
        actions.addElement(action);
    }

    /**
     * Returns the actions ({@link Action}).
     */
    public Vector getActions() {
        // Returns the Vector itself, not a copy, so changes made by the caller change this field.
        return actions;
    }
}
