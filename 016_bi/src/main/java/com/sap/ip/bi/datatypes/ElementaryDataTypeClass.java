package com.sap.ip.bi.datatypes;

/**
 * Class proxy for ElementaryDataType.
 * 
 * @see com.sap.ip.bi.datatypes.ElementaryDataType
 */
public interface ElementaryDataTypeClass
    extends javax.jmi.reflect.RefClass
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
        "com.sap.ip.bi.datatypes.ElementaryDataTypeClass";

    /**
     * Creates instance of ElementaryDataType with undefined attribute values.
     * 
     * @return Newly created instance
     */
    ElementaryDataType createElementaryDataType();

    /**
     * Creates instance of ElementaryDataType with defined attribute values.
     * 
     * @param technicalName
     * @param description
     * @param packNamespace
     * @param visibility
     * @param isFinal
     * @return Newly created instance
     */
    ElementaryDataType createElementaryDataType(java.lang.String technicalName, java.lang.String description, java.lang.String packNamespace, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isFinal);
}
