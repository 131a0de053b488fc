/*
 * Typesafe JMI enumeration of four aggregation kinds, each a shared constant holding its label,
 * with forName mapping a label back to its constant. Equality also accepts any other
 * AggregationKind, or any RefEnum with the same type name, that carries the same label.
 * Deserialization is redirected through forName, so an object read back from a stream resolves to
 * the shared constant.
 */
package com.sap.ip.bi.core;

public final class AggregationKindEnum
    implements AggregationKind
{
    /**
     * Private, so the four constants below are the only instances this class creates.
     */
    private AggregationKindEnum(java.lang.String literalName) {
        this.literalName = literalName;
    }
    public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "AggregationKind" };
    public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.AggregationKind";
    public final static AggregationKindEnum SUMMATION = new AggregationKindEnum("Summation");
    public final static AggregationKindEnum MAXIMUM = new AggregationKindEnum("Maximum");
    public final static AggregationKindEnum MINIMUM = new AggregationKindEnum("Minimum");
    /**
     * The label contains a space, so forName accepts only "Direct Assignment", and
     * "DirectAssignment" throws.
     */
    public final static AggregationKindEnum DIRECT_ASSIGNMENT = new AggregationKindEnum("Direct Assignment");
    private final java.lang.String literalName;
    static final long serialVersionUID = -67228777;

    public java.lang.String toString() {
        return this.literalName;
    }
    /**
     * Compares the whole label case-sensitively: forName("Maximum") returns MAXIMUM,
     * forName("maximum") throws IllegalArgumentException, and a null value throws
     * NullPointerException at the first equals call.
     */
    public static AggregationKind forName(java.lang.String value) {
        if (value.equals(SUMMATION.literalName))
            return SUMMATION;
        if (value.equals(MAXIMUM.literalName))
            return MAXIMUM;
        if (value.equals(MINIMUM.literalName))
            return MINIMUM;
        if (value.equals(DIRECT_ASSIGNMENT.literalName))
            return DIRECT_ASSIGNMENT;
        throw new java.lang.IllegalArgumentException("This enumeration label is not defined: "+value);
    }
    private final static java.util.List typeName;
    static {
        java.util.List temp = new java.util.ArrayList();
        temp.add("bi");
        temp.add("core");
        temp.add("AggregationKind");
        // Holds the same three segments as QUALIFIED_NAME_MOF; equals compares a foreign RefEnum's
        // refTypeName against this list.
        typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
    }
    public java.util.List refTypeName()
    {
        return typeName;
    }
    public int hashCode() {
        return literalName.hashCode();
    }
    public boolean equals(java.lang.Object o) {
        // Instances of this class compare by identity, which holds because readResolve maps
        // deserialized copies back to the constants.
        if (o instanceof AggregationKindEnum)
            return (o==this);
        else if (o instanceof AggregationKind)
            return o.toString().equals(literalName);
        else if ((o instanceof javax.jmi.reflect.RefEnum)&&((javax.jmi.reflect.RefEnum) o).refTypeName().equals(typeName))
            return o.toString().equals(literalName);
        else
            return false;
    }

    // Serialization with pluggable enum pattern:
    protected java.lang.Object readResolve() throws java.io.ObjectStreamException {
        try {
            return forName(this.literalName);
        } catch (java.lang.IllegalArgumentException iae) {
            // An unknown label surfaces as a stream error, with the original exception kept as its
            // cause.
            java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }
}
