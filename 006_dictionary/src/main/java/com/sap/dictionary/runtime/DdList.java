/*
 * Describes a table type known only by its name: its associated class is java.util.List, and it
 * reports itself as neither a simple type, a structure nor a core component type.
 */
package com.sap.dictionary.runtime;

import java.util.List;

/**
 * A list (table) type, known by its name.
 */
public class DdList extends DdDataType implements IList {

    public DdList(String name) {
        super(name, null);
    }

    public Class getAssociatedClass() { return List.class; }

    public boolean isSimpleType() { return false; }

    public boolean isStructure() { return false; }

    public boolean isCoreComponentType() { return false; }

    @Override
    public String toString() { return "List " + getName(); }
}
