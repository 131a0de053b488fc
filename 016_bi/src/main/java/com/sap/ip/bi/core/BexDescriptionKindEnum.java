/*
 * Typesafe JMI enumeration with two shared constants, one for short and one for long description.
 * forName maps a label to its constant, equals also accepts other implementations carrying the
 * same label, and deserialization resolves back to the shared constants.
 */
package com.sap.ip.bi.core;

public final class BexDescriptionKindEnum
    implements BexDescriptionKind
{
    private BexDescriptionKindEnum(java.lang.String literalName) {
        this.literalName = literalName;
    }
    public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "BexDescriptionKind" };
    public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.BexDescriptionKind";
    public final static BexDescriptionKindEnum SHORT_DESCRIPTION = new BexDescriptionKindEnum("ShortDescription");
    public final static BexDescriptionKindEnum LONG_DESCRIPTION = new BexDescriptionKindEnum("LongDescription");
    private final java.lang.String literalName;
    /**
     * Fixed so that serialized forms stay readable; changing it makes streams written earlier fail
     * with InvalidClassException.
     */
    static final long serialVersionUID = -192887780;

    public java.lang.String toString() {
        return this.literalName;
    }
    /**
     * Exact, case-sensitive match on labels that contain no space: forName("LongDescription")
     * returns LONG_DESCRIPTION, while "Long Description" throws IllegalArgumentException.
     */
    public static BexDescriptionKind forName(java.lang.String value) {
        if (value.equals(SHORT_DESCRIPTION.literalName))
            return SHORT_DESCRIPTION;
        if (value.equals(LONG_DESCRIPTION.literalName))
            return LONG_DESCRIPTION;
        throw new java.lang.IllegalArgumentException("This enumeration label is not defined: "+value);
    }
    private final static java.util.List typeName;
    static {
        java.util.List temp = new java.util.ArrayList();
        temp.add("bi");
        temp.add("core");
        temp.add("BexDescriptionKind");
        typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
    }
    public java.util.List refTypeName()
    {
        return typeName;
    }
    /**
     * Hashes the label, so a constant and any deserialized copy of it hash alike.
     */
    public int hashCode() {
        return literalName.hashCode();
    }
    public boolean equals(java.lang.Object o) {
        // A foreign RefEnum counts as equal only when its refTypeName list equals bi, core,
        // BexDescriptionKind and its toString equals this label.
        if (o instanceof BexDescriptionKindEnum)
            return (o==this);
        else if (o instanceof BexDescriptionKind)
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
            // An unknown label surfaces as a stream error, with the original
            // IllegalArgumentException kept as its cause.
            java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }
}
