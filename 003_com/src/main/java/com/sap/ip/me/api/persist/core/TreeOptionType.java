/*
 * Fixed set of three tree scopes, SKELETON, DEPENDENT and COMPLETE. The private constructor makes
 * each a single instance, so they compare by identity, and toString returns the name.
 */
package com.sap.ip.me.api.persist.core;

/**
 * How much of a tree of linked entities an operation covers.
 */
public final class TreeOptionType {

    private final String name;

    private TreeOptionType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final TreeOptionType SKELETON = new TreeOptionType("SKELETON");

    public static final TreeOptionType DEPENDENT = new TreeOptionType("DEPENDENT");

    public static final TreeOptionType COMPLETE = new TreeOptionType("COMPLETE");

}
