package com.sap.ip.bi.datatypes;

/**
 * Class proxy for BaseField.
 * 
 * @see com.sap.ip.bi.datatypes.BaseField
 */
public interface BaseFieldClass
    extends javax.jmi.reflect.RefClass
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "DataTypes",
            "BaseField"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datatypes.BaseFieldClass";
}
