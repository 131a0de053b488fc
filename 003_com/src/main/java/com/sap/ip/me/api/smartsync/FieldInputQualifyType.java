/*
 * A typesafe enumeration of three input rules, each with the int code under which it is stored.
 * toInt and forInt convert between constant and code, and forInt maps any unknown code to DEFAULT
 * instead of failing.
 */
package com.sap.ip.me.api.smartsync;

/**
 * Whether a field must, may or must not be given a value when a row is
 * created or modified on the client.
 */
public final class FieldInputQualifyType {

    private final int value;

    private final String name;

    private FieldInputQualifyType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String toString() {
        return name;
    }

    public static final FieldInputQualifyType DEFAULT = new FieldInputQualifyType(0, "DEFAULT");

    public static final FieldInputQualifyType MANDATORY = new FieldInputQualifyType(1, "MANDATORY");

    public static final FieldInputQualifyType FORBIDDEN = new FieldInputQualifyType(2, "FORBIDDEN");

    /**
     * Returns the number under which the type is stored.
     */
    public int toInt() {
        return value;
    }

    /**
     * Returns the type stored under the number; DEFAULT for an unknown one.
     */
    public static FieldInputQualifyType forInt(int value) {
        // 1 gives MANDATORY and 2 gives FORBIDDEN; 0, negatives and any other number give DEFAULT.
        // A toInt then forInt round trip therefore returns the same constant for all three.
        switch (value) {
            case 1 :
                return MANDATORY;
            case 2 :
                return FORBIDDEN;
            default :
                return DEFAULT;
        }
    }
}
