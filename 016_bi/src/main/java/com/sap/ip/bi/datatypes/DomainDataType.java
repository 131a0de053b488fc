package com.sap.ip.bi.datatypes;

/**
 * Association between a Domain and its data type.
 */
public interface DomainDataType
    extends javax.jmi.reflect.RefAssociation
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "DataTypes",
            "DomainDataType"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datatypes.DomainDataType";

    /**
     * Checks whether link exists.
     * 
     * @param dataType
     * @param domain
     * @return True if link exists
     */
    boolean exists(com.sap.ip.bi.datatypes.ElementaryDataType dataType, com.sap.ip.bi.datatypes.Domain domain);

    /**
     * @param domain (Association Proxy)
     * @return data type of the domain
     */
    com.sap.ip.bi.datatypes.ElementaryDataType getDataType(com.sap.ip.bi.datatypes.Domain domain);

    /**
     * @param dataType (Association Proxy)
     * @return collection with domains
     */
    java.util.Collection getDomain(com.sap.ip.bi.datatypes.ElementaryDataType dataType);

    /**
     * Creates a link.
     * 
     * @param dataType
     * @param domain
     * @return True if link is created
     */
    boolean add(com.sap.ip.bi.datatypes.ElementaryDataType dataType, com.sap.ip.bi.datatypes.Domain domain);

    /**
     * Removes a link.
     * 
     * @param dataType
     * @param domain
     * @return True if link is removed
     */
    boolean remove(com.sap.ip.bi.datatypes.ElementaryDataType dataType, com.sap.ip.bi.datatypes.Domain domain);
}
