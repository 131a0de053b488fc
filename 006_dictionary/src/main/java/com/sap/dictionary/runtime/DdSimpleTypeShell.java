/*
 * Holds the inner super type of a derived simple type, set once in the constructor and read back
 * through its getter.
 */
package com.sap.dictionary.runtime;

/**
 * A simple type that stands in front of another one: a derived type whose facets come from its
 * inner super type.
 */
public class DdSimpleTypeShell {

    /**
     * Final and set only by the constructor, so the inner super type never changes; a null
     * argument is stored as given.
     */
    private final ISimpleType innerSuperType;

    public DdSimpleTypeShell(ISimpleType innerSuperType) {
        this.innerSuperType = innerSuperType;
    }

    public ISimpleType getInnerSuperType() { return innerSuperType; }
}
