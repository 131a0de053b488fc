/*
 * Holds a component's name, its type and the type it belongs to, all fixed at construction.
 */
package com.sap.dictionary.runtime;

import java.io.Serializable;

/**
 * A named component of a core component type.
 */
public class DdComponent implements IComponent, Serializable {

    private final String name;
    private final IDataType type;
    private final IDataType parent;

    public DdComponent(String name, IDataType type, IDataType parent) {
        this.name = name;
        this.type = type;
        this.parent = parent;
    }

    public String getComponentName() { return name; }

    public IDataType getType() { return type; }

    public IDataType getParent() { return parent; }

    /**
     * For example, name "content" with a type named "x" gives "content:x", and a null type gives
     * "content:null".
     */
    @Override
    public String toString() { return name + ":" + (type == null ? null : type.getName()); }
}
