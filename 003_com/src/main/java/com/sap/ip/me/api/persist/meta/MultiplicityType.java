/*
 * Fixed pair of instances, SINGLE and MULTIPLE_VECTOR, passed to createLinkDescriptor. The private
 * constructor blocks any further values, so identity comparison is enough.
 */
package com.sap.ip.me.api.persist.meta;

/**
 * The multiplicity of a link: one entity or a vector of entities.
 */
public final class MultiplicityType {

    private final String name;

    private MultiplicityType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final MultiplicityType SINGLE = new MultiplicityType("SINGLE");

    public static final MultiplicityType MULTIPLE_VECTOR = new MultiplicityType("MULTIPLE_VECTOR");

}
