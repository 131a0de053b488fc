/*
 * Typesafe JMI enumeration of five geo types for a characteristic, ranging from none through
 * dynamic and static variants. Each constant stores its label: forName looks a label up and
 * toString returns it. Equality also accepts other implementations of the same type that carry
 * that label, and readResolve keeps deserialized objects identical to the shared constants.
 */
package com.sap.ip.bi.core;

public final class BexMapGeoTypeKindEnum
    implements BexMapGeoTypeKind
{
    /**
     * Private constructor, so only the five constants are created here; a copy made by
     * deserialization is swapped for the constant by readResolve.
     */
    private BexMapGeoTypeKindEnum(java.lang.String literalName) {
        this.literalName = literalName;
    }
    public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "BexMapGeoTypeKind" };
    public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.BexMapGeoTypeKind";
    public final static BexMapGeoTypeKindEnum NO_GEO_CHARACTERISTIC = new BexMapGeoTypeKindEnum("NoGeoCharacteristic");
    public final static BexMapGeoTypeKindEnum DYNAMIC_GEO_CHARACTERISTIC_WITH_VALUES_FROM_ATTRIBUTE = new BexMapGeoTypeKindEnum("DynamicGeoCharacteristicWithValuesFromAttribute");
    public final static BexMapGeoTypeKindEnum DYNAMIC_GEO_CHARACTERISTIC = new BexMapGeoTypeKindEnum("DynamicGeoCharacteristic");
    public final static BexMapGeoTypeKindEnum STATIC_GEO_CHARACTERISTIC = new BexMapGeoTypeKindEnum("StaticGeoCharacteristic");
    public final static BexMapGeoTypeKindEnum STATIC_GEO_CHARACTERISTIC_WITH_GEO_ATTRIBUTES = new BexMapGeoTypeKindEnum("StaticGeoCharacteristicWithGeoAttributes");
    private final java.lang.String literalName;
    static final long serialVersionUID = 94536281;

    public java.lang.String toString() {
        return this.literalName;
    }
    /**
     * Every check uses whole-string equals, so order does not matter: "DynamicGeoCharacteristic"
     * fails the longer WithValuesFromAttribute label and matches only the third test. Case
     * matters, and a null value throws NullPointerException.
     */
    public static BexMapGeoTypeKind forName(java.lang.String value) {
        if (value.equals(NO_GEO_CHARACTERISTIC.literalName))
            return NO_GEO_CHARACTERISTIC;
        if (value.equals(DYNAMIC_GEO_CHARACTERISTIC_WITH_VALUES_FROM_ATTRIBUTE.literalName))
            return DYNAMIC_GEO_CHARACTERISTIC_WITH_VALUES_FROM_ATTRIBUTE;
        if (value.equals(DYNAMIC_GEO_CHARACTERISTIC.literalName))
            return DYNAMIC_GEO_CHARACTERISTIC;
        if (value.equals(STATIC_GEO_CHARACTERISTIC.literalName))
            return STATIC_GEO_CHARACTERISTIC;
        if (value.equals(STATIC_GEO_CHARACTERISTIC_WITH_GEO_ATTRIBUTES.literalName))
            return STATIC_GEO_CHARACTERISTIC_WITH_GEO_ATTRIBUTES;
        throw new java.lang.IllegalArgumentException("This enumeration label is not defined: "+value);
    }
    private final static java.util.List typeName;
    static {
        java.util.List temp = new java.util.ArrayList();
        temp.add("bi");
        temp.add("core");
        temp.add("BexMapGeoTypeKind");
        // Wrapped in UnmodifiableList and shared by every instance through refTypeName.
        typeName = new com.sap.ip.mmr.foundation.UnmodifiableList(temp);
    }
    public java.util.List refTypeName()
    {
        return typeName;
    }
    /**
     * A label-based hash keeps hashCode consistent with equals within this class, since equal
     * instances are the same object.
     */
    public int hashCode() {
        return literalName.hashCode();
    }
    public boolean equals(java.lang.Object o) {
        // Another BexMapGeoTypeKind implementation matches on its label alone, with no type-name
        // check, because its interface already fixes the type.
        if (o instanceof BexMapGeoTypeKindEnum)
            return (o==this);
        else if (o instanceof BexMapGeoTypeKind)
            return o.toString().equals(literalName);
        else if ((o instanceof javax.jmi.reflect.RefEnum)&&((javax.jmi.reflect.RefEnum) o).refTypeName().equals(typeName))
            return o.toString().equals(literalName);
        else
            return false;
    }

    // Serialization with pluggable enum pattern:
    protected java.lang.Object readResolve() throws java.io.ObjectStreamException {
        try {
            // An unrecognized label makes deserialization fail rather than produce an instance
            // outside the five constants.
            return forName(this.literalName);
        } catch (java.lang.IllegalArgumentException iae) {
            java.io.InvalidObjectException ioe = new java.io.InvalidObjectException(iae.getMessage());
            ioe.initCause(iae);
            throw ioe;
        }
    }
}
