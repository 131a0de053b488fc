package com.sap.ip.bi.datatypes;

/**
 * Association between a conversion exit and a base field.
 */
public interface ElementConversionExit
    extends javax.jmi.reflect.RefAssociation
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "DataTypes",
            "ElementConversionExit"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datatypes.ElementConversionExit";

    /**
     * Checks whether link exists.
     * 
     * @param exit
     * @param element
     * @return True if link exists
     */
    boolean exists(com.sap.ip.bi.core.ConversionExit exit, com.sap.ip.bi.datatypes.BaseField element);

    /**
     * @param element (Association Proxy)
     * @return conversion exit of the element
     */
    com.sap.ip.bi.core.ConversionExit getConversionExit(com.sap.ip.bi.datatypes.BaseField element);

    /**
     * Creates a link.
     * 
     * @param exit
     * @param element
     * @return True if link is created
     */
    boolean add(com.sap.ip.bi.core.ConversionExit exit, com.sap.ip.bi.datatypes.BaseField element);

    /**
     * Removes a link.
     * 
     * @param exit
     * @param element
     * @return True if link is removed
     */
    boolean remove(com.sap.ip.bi.core.ConversionExit exit, com.sap.ip.bi.datatypes.BaseField element);
}
