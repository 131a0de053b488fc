package com.sap.ip.bi.datatypes;

/**
 * Describes the data values that can be specified for a field. A domain is an enumeration with an elementary data type and base field attributes.
 */
public interface Domain
    extends com.sap.ip.bi.core.BiElement,
            com.sap.ip.bi.softwaredeployment.Transportable,
            org.omg.cwm.foundation.datatypes.Enumeration,
            com.sap.ip.bi.datatypes.BaseField
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "DataTypes",
            "Domain"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datatypes.Domain";

    /**
     * Getter method for attribute type.
     * 
     * @return Attribute value: Type of domain
     */
    com.sap.ip.bi.datatypes.ElementaryDataType getType();

    /**
     * Setter method for attribute type.
     * 
     * @param newValue Value to be set
     */
    void setType(com.sap.ip.bi.datatypes.ElementaryDataType newValue);
}
