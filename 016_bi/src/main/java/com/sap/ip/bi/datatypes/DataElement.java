package com.sap.ip.bi.datatypes;

/**
 * A DataElement carries semantic information for a field, such as labels, its data type and its domain.
 */
public interface DataElement
    extends com.sap.ip.bi.softwaredeployment.Transportable,
            com.sap.ip.bi.core.BiElement,
            org.omg.cwm.objectmodel.core.Classifier
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "DataTypes",
            "DataElement"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datatypes.DataElement";

    /**
     * Getter method for attribute labelShort.
     * 
     * @return Attribute value: labelShort
     */
    java.lang.String getLabelShort();

    /**
     * Setter method for attribute labelShort.
     * 
     * @param newValue Value to be set
     */
    void setLabelShort(java.lang.String newValue);

    /**
     * Getter method for attribute labelMiddle.
     * 
     * @return Attribute value: labelMiddle
     */
    java.lang.String getLabelMiddle();

    /**
     * Setter method for attribute labelMiddle.
     * 
     * @param newValue Value to be set
     */
    void setLabelMiddle(java.lang.String newValue);

    /**
     * Getter method for attribute labelLong.
     * 
     * @return Attribute value: labelLong
     */
    java.lang.String getLabelLong();

    /**
     * Setter method for attribute labelLong.
     * 
     * @param newValue Value to be set
     */
    void setLabelLong(java.lang.String newValue);

    /**
     * Getter method for attribute labelHeader.
     * 
     * @return Attribute value: labelHeader
     */
    java.lang.String getLabelHeader();

    /**
     * Setter method for attribute labelHeader.
     * 
     * @param newValue Value to be set
     */
    void setLabelHeader(java.lang.String newValue);

    /**
     * Getter method for attribute dataType.
     * 
     * @return Attribute value: Data Type of the DataElement
     */
    com.sap.ip.bi.datatypes.ElementaryDataType getDataType();

    /**
     * Setter method for attribute dataType.
     * 
     * @param newValue Value to be set
     */
    void setDataType(com.sap.ip.bi.datatypes.ElementaryDataType newValue);

    /**
     * @return domain of the DataElement
     */
    com.sap.ip.bi.datatypes.Domain getDomain();

    /**
     * @param value domain
     */
    void setDomain(com.sap.ip.bi.datatypes.Domain value);
}
