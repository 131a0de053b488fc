/*
 * Typed enumeration whose private constructor limits instances to the constants declared here, so
 * values compare with ==; SEPERATED is the very same instance as SEPARATED.
 */
package com.sap.ip.me.api.conf;

/**
 * The visibility of data: separated per user, or shared by all users.
 */
public final class VisibilityType {

    private final String name;

    private VisibilityType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final VisibilityType SEPARATED = new VisibilityType("SEPARATED");

    public static final VisibilityType USER_SHARED = new VisibilityType("USER_SHARED");

    /**
     * The former name of {@link #SEPARATED}.
     */
    public static final VisibilityType SEPERATED = SEPARATED;
}
