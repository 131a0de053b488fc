/*
 * Enumeration of the seven extraction method literals for the RefEnum ExtractionMethodType,
 * written in the class-based type-safe enum pattern. Each constant is a single instance built by
 * the private constructor. forName maps a literal back to that instance, and readResolve sends
 * deserialization through forName, so comparing by identity keeps working. equals also accepts
 * other ExtractionMethodType or RefEnum objects with the same literal, and hashCode follows the
 * literal to match.
 */
package com.sap.ip.bi.whm;

import javax.jmi.reflect.RefEnum;

/**
 * Enum constants for ExtractionMethodType.
 */
public final class ExtractionMethodTypeEnum implements ExtractionMethodType {

    /**
     * Literal text of the constant; toString, hashCode, equals and forName all depend on it.
     */
    private final String literalName;

    public static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "ExtractionMethodType"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.ExtractionMethodType";

    /**
     * Each literal here is spelled exactly like its constant name, so forName("DOMAIN_VALUES")
     * returns this instance.
     */
    public static final ExtractionMethodTypeEnum DOMAIN_VALUES = new ExtractionMethodTypeEnum ("DOMAIN_VALUES");

    public static final ExtractionMethodTypeEnum FUNCTION_MODULE_SIMPLE_INTERFACE = new ExtractionMethodTypeEnum ("FUNCTION_MODULE_SIMPLE_INTERFACE");

    public static final ExtractionMethodTypeEnum FUNCTION_MODULE_COMPLETE_INTERFACE = new ExtractionMethodTypeEnum ("FUNCTION_MODULE_COMPLETE_INTERFACE");

    public static final ExtractionMethodTypeEnum FUNCTION_MODULE_SEGMENTS = new ExtractionMethodTypeEnum ("FUNCTION_MODULE_SEGMENTS");

    public static final ExtractionMethodTypeEnum DATA_SOURCE_APPEND = new ExtractionMethodTypeEnum ("DATA_SOURCE_APPEND");

    public static final ExtractionMethodTypeEnum ABAP_QUERY = new ExtractionMethodTypeEnum ("ABAP_QUERY");

    public static final ExtractionMethodTypeEnum TABLE_OR_VIEW = new ExtractionMethodTypeEnum ("TABLE_OR_VIEW");

    /**
     * Type name path bi, whm, ExtractionMethodType, held as an unmodifiable list. refTypeName
     * returns it, and equals compares it for foreign RefEnum values.
     */
    private static final java.util.List typeName;

    static {
        java.util.ArrayList temp = new java.util.ArrayList();
        temp.add("bi");
        temp.add("whm");
        temp.add("ExtractionMethodType");
        typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
    }

    private ExtractionMethodTypeEnum(String literalName) {
        this.literalName = literalName;
    }

    public String toString() {
        return literalName;
    }

    /**
     * Checks the literals in declaration order and is case-sensitive. A null value throws
     * NullPointerException at the first comparison, and an unknown label such as "domain_values"
     * reaches the IllegalArgumentException.
     */
    public static ExtractionMethodType forName(String value) {
        if (value.equals(DOMAIN_VALUES.literalName)) return DOMAIN_VALUES;
        if (value.equals(FUNCTION_MODULE_SIMPLE_INTERFACE.literalName)) return FUNCTION_MODULE_SIMPLE_INTERFACE;
        if (value.equals(FUNCTION_MODULE_COMPLETE_INTERFACE.literalName)) return FUNCTION_MODULE_COMPLETE_INTERFACE;
        if (value.equals(FUNCTION_MODULE_SEGMENTS.literalName)) return FUNCTION_MODULE_SEGMENTS;
        if (value.equals(DATA_SOURCE_APPEND.literalName)) return DATA_SOURCE_APPEND;
        if (value.equals(ABAP_QUERY.literalName)) return ABAP_QUERY;
        if (value.equals(TABLE_OR_VIEW.literalName)) return TABLE_OR_VIEW;
        throw new IllegalArgumentException("This enumeration label is not defined: " + value);
    }

    public java.util.List refTypeName () {
        return typeName;
    }

    /**
     * Hashing the literal keeps hashCode consistent with equals, which matches values by literal.
     */
    public int hashCode() {
        return literalName.hashCode();
    }

    /**
     * Identity is enough for this class because each literal has one instance. Other
     * ExtractionMethodType implementations match on the literal alone, and any other RefEnum must
     * also have an equal type name path.
     */
    public boolean equals(Object o) {
        if (o instanceof ExtractionMethodTypeEnum) return o == this;
        if (o instanceof ExtractionMethodType) return o.toString().equals(literalName);
        if (o instanceof RefEnum) return ((RefEnum)o).refTypeName().equals (typeName)
            && o.toString().equals(literalName);
        return false;
    }

    /**
    * This method can be called only using Java reflection.
    */
    protected Object readResolve() throws java.io.ObjectStreamException {
        // Swaps a deserialized copy for the matching constant so that == stays valid. An unknown
        // literal in the stream becomes an InvalidObjectException, with the original exception
        // kept as its cause.
        try {
            return forName(literalName);
        }
        catch (IllegalArgumentException iae) {
            java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }

    /**
     * Fixed serialization version; changing it makes values serialized earlier unreadable.
     */
    static final long serialVersionUID = -657809597L;

}
