package com.sap.ip.bi.datatypes;

/**
 * Association between a data type and a data element.
 */
public interface DataTypeDataElement
    extends javax.jmi.reflect.RefAssociation
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "DataTypes",
            "DataTypeDataElement"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datatypes.DataTypeDataElement";

    /**
     * Checks whether link exists.
     * 
     * @param dataType
     * @param dataElement
     * @return True if link exists
     */
    boolean exists(com.sap.ip.bi.datatypes.ElementaryDataType dataType, com.sap.ip.bi.datatypes.DataElement dataElement);

    /**
     * @param dataElement (Association Proxy)
     * @return data type of the data element
     */
    com.sap.ip.bi.datatypes.ElementaryDataType getDataType(com.sap.ip.bi.datatypes.DataElement dataElement);

    /**
     * Creates a link.
     * 
     * @param dataType
     * @param dataElement
     * @return True if link is created
     */
    boolean add(com.sap.ip.bi.datatypes.ElementaryDataType dataType, com.sap.ip.bi.datatypes.DataElement dataElement);

    /**
     * Removes a link.
     * 
     * @param dataType
     * @param dataElement
     * @return True if link is removed
     */
    boolean remove(com.sap.ip.bi.datatypes.ElementaryDataType dataType, com.sap.ip.bi.datatypes.DataElement dataElement);
}
