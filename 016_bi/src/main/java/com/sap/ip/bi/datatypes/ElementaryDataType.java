package com.sap.ip.bi.datatypes;

/**
 * Represents a field type.
 */
public interface ElementaryDataType
    extends com.sap.ip.bi.core.BiElement,
            org.omg.cwm.objectmodel.core.Classifier
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "DataTypes",
            "ElementaryDataType"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datatypes.ElementaryDataType";
}
