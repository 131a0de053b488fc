/*
 * A typesafe enumeration of three dependency kinds. The private constructor limits instances to
 * these constants, and equals is not overridden, so values are compared by identity; toString
 * gives the constant's name.
 */
package com.sap.ip.me.api.smartsync;

/**
 * How a related SyncBo depends on its relation partner.
 */
public final class DependencyType {

    private final String name;

    private DependencyType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final DependencyType INDEPENDENT = new DependencyType("INDEPENDENT");

    public static final DependencyType RELATED_DEPENDENT = new DependencyType("RELATED_DEPENDENT");

    public static final DependencyType RELATING_DEPENDENT = new DependencyType("RELATING_DEPENDENT");

}
