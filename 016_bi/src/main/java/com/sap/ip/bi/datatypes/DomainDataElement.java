package com.sap.ip.bi.datatypes;

/**
 * Association between a Domain and a DataElement.
 */
public interface DomainDataElement
    extends javax.jmi.reflect.RefAssociation
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "DataTypes",
            "DomainDataElement"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datatypes.DomainDataElement";

    /**
     * Checks whether link exists.
     * 
     * @param domain
     * @param dataElement
     * @return True if link exists
     */
    boolean exists(com.sap.ip.bi.datatypes.Domain domain, com.sap.ip.bi.datatypes.DataElement dataElement);

    /**
     * @param dataElement (Association Proxy)
     * @return domain of the data element
     */
    com.sap.ip.bi.datatypes.Domain getDomain(com.sap.ip.bi.datatypes.DataElement dataElement);

    /**
     * Creates a link.
     * 
     * @param domain
     * @param dataElement
     * @return True if link is created
     */
    boolean add(com.sap.ip.bi.datatypes.Domain domain, com.sap.ip.bi.datatypes.DataElement dataElement);

    /**
     * Removes a link.
     * 
     * @param domain
     * @param dataElement
     * @return True if link is removed
     */
    boolean remove(com.sap.ip.bi.datatypes.Domain domain, com.sap.ip.bi.datatypes.DataElement dataElement);
}
