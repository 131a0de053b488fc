/*
 * Two-value enumeration, Full and Delta, for the RefEnum ExtractionModeType. It uses the same
 * single-instance pattern as the other enum classes: forName resolves literals, readResolve keeps
 * one instance per literal, and equals accepts other implementations that share the literal.
 */
package com.sap.ip.bi.whm;

import javax.jmi.reflect.RefEnum;

/**
 * Enum constants for ExtractionModeType.
 */
public final class ExtractionModeTypeEnum implements ExtractionModeType {

    private final String literalName;

    public static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "ExtractionModeType"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.ExtractionModeType";

    /**
     * The literal is "Full", not the constant name, so forName("FULL") throws
     * IllegalArgumentException while forName("Full") returns this constant.
     */
    public static final ExtractionModeTypeEnum FULL = new ExtractionModeTypeEnum ("Full");

    public static final ExtractionModeTypeEnum DELTA = new ExtractionModeTypeEnum ("Delta");

    private static final java.util.List typeName;

    static {
        java.util.ArrayList temp = new java.util.ArrayList();
        temp.add("bi");
        temp.add("whm");
        temp.add("ExtractionModeType");
        // Wrapping the list keeps the shared type name path bi/whm/ExtractionModeType from being
        // changed by callers of refTypeName.
        typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
    }

    private ExtractionModeTypeEnum(String literalName) {
        this.literalName = literalName;
    }

    public String toString() {
        return literalName;
    }

    /**
     * Exact, case-sensitive match on the literals "Full" and "Delta". A null value causes a
     * NullPointerException.
     */
    public static ExtractionModeType forName(String value) {
        if (value.equals(FULL.literalName)) return FULL;
        if (value.equals(DELTA.literalName)) return DELTA;
        throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }

    public java.util.List refTypeName () {
        return typeName;
    }

    public int hashCode() {
        return literalName.hashCode();
    }

    /**
     * Same-class values compare by identity, ExtractionModeType values by literal, and other
     * RefEnum values by type name path and literal.
     */
    public boolean equals(Object o) {
        if (o instanceof ExtractionModeTypeEnum) return o == this;
        if (o instanceof ExtractionModeType) return o.toString().equals(literalName);
        if (o instanceof RefEnum) return ((RefEnum)o).refTypeName().equals (typeName)
            && o.toString().equals(literalName);
        return false;
    }

    /**
    * This method can be called only using Java reflection.
    */
    protected Object readResolve() throws java.io.ObjectStreamException {
        // Turns a deserialized copy back into FULL or DELTA. An unknown literal ends as an
        // InvalidObjectException.
        try {
            return forName(literalName);
        }
        catch (IllegalArgumentException iae) {
            java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

    static final long serialVersionUID = -2059078715L;

}
