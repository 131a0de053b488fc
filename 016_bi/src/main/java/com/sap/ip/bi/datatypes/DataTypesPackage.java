package com.sap.ip.bi.datatypes;

/**
 * The Data Types package describes the data type attributes of business intelligence objects: elementary data types, domains, base fields and data elements.
 * 
 */
public interface DataTypesPackage
    extends javax.jmi.reflect.RefPackage
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "DataTypes"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datatypes.DataTypesPackage";

    /**
     * Gets class proxy for ElementaryDataType.
     * 
     * @return Class proxy for the ElementaryDataType.
     * 
     * @see ElementaryDataType
     */
    ElementaryDataTypeClass getElementaryDataType();

    /**
     * Gets class proxy for Domain.
     * 
     * @return Class proxy for the Domain.
     * 
     * @see Domain
     */
    DomainClass getDomain();

    /**
     * Gets class proxy for BaseField.
     * 
     * @return Class proxy for the BaseField.
     * 
     * @see BaseField
     */
    BaseFieldClass getBaseField();

    /**
     * Gets class proxy for DataElement.
     * 
     * @return Class proxy for the DataElement.
     * 
     * @see DataElement
     */
    DataElementClass getDataElement();

    /**
     * Gets association proxy for ElementConversionExit.
     * 
     * @return Association proxy for the ElementConversionExit.
     * 
     * @see ElementConversionExit
     */
    ElementConversionExit getElementConversionExit();

    /**
     * Gets association proxy for DataTypeDataElement.
     * 
     * @return Association proxy for the DataTypeDataElement.
     * 
     * @see DataTypeDataElement
     */
    DataTypeDataElement getDataTypeDataElement();

    /**
     * Gets association proxy for DomainDataElement.
     * 
     * @return Association proxy for the DomainDataElement.
     * 
     * @see DomainDataElement
     */
    DomainDataElement getDomainDataElement();

    /**
     * Gets association proxy for DomainDataType.
     * 
     * @return Association proxy for the DomainDataType.
     * 
     * @see DomainDataType
     */
    DomainDataType getDomainDataType();
}
