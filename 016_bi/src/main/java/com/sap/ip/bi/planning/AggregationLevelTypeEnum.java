/*
 * Defines exactly two constants, MULTI and SIMPLE, each holding its literal label. forName maps a
 * label back to the shared constant, and readResolve routes deserialization through forName so
 * identity comparison keeps working. Equality also accepts other implementations of the same
 * enumeration, by label or by qualified type name.
 */
package com.sap.ip.bi.planning;

import javax.jmi.reflect.RefEnum;

public final class AggregationLevelTypeEnum implements
    AggregationLevelType {

    static final long serialVersionUID = -2014178467L;
    public static final String[] QUALIFIED_NAME_MOF = {"bi", "planning", "AggregationLevelType"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.planning.AggregationLevelType";

    public static final AggregationLevelTypeEnum MULTI = new AggregationLevelTypeEnum("Multi");
    public static final AggregationLevelTypeEnum SIMPLE = new AggregationLevelTypeEnum("Simple");

    /**
     * Qualified type name shared by both constants, returned by refTypeName and compared in equals
     * against other reflective enums.
     */
    private static final java.util.List typeName;
    static {
        java.util.ArrayList temp = new java.util.ArrayList();
        temp.add("bi");
        temp.add("planning");
        temp.add("AggregationLevelType");
        typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
    }

    private final String literalName;

    private AggregationLevelTypeEnum(String literalName) {
        this.literalName = literalName;
    }

    public String toString() {
        return literalName;
    }

    /**
     * Label matching is case-sensitive; a null label throws NullPointerException, and any other
     * unknown label throws IllegalArgumentException.
     */
    public static AggregationLevelType forName(String literalName) {
        if (literalName.equals(MULTI.literalName)) {
            return MULTI;
        } else if (literalName.equals(SIMPLE.literalName)) {
            return SIMPLE;
        } else {
            throw new IllegalArgumentException("This enumeration label is not defined: " + literalName);
        }
    }

    public java.util.List refTypeName() {
        return typeName;
    }

    /**
     * Hashes only the label, matching equals, which compares foreign implementations by label.
     */
    public int hashCode() {
        return literalName.hashCode();
    }

    public boolean equals(Object other) {
        if (other instanceof AggregationLevelTypeEnum) {
            // Only the two constants exist, so reference identity is enough here.
            return (other == this);
        } else if (other instanceof AggregationLevelType) {
            // Another implementation of this type matches by label alone, e.g. any value whose
            // toString is "Multi" equals MULTI.
            return other.toString().equals(literalName);
        } else if (other instanceof RefEnum) {
            // A generic reflective enum must match both the type name list and the label.
            return ((RefEnum) other).refTypeName().equals(typeName) && other.toString().equals(literalName);
        } else {
            return false;
        }
    }

    // resolve an enumeration by java.io.Serializable if necessary
    protected Object readResolve() throws java.io.ObjectStreamException {
        // An unknown label becomes an InvalidObjectException that keeps the original exception as
        // its cause.
        try {
            return forName(literalName);
        } catch (IllegalArgumentException iae) {
            java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }
}
