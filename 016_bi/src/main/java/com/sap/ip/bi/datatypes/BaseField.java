package com.sap.ip.bi.datatypes;

/**
 * Base field attributes, such as length, output length, and so on.
 */
public interface BaseField
    extends javax.jmi.reflect.RefObject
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
        "com.sap.ip.bi.datatypes.BaseField";

    /**
     * Getter method for attribute length.
     * 
     * @return Attribute value: length
     */
    int getLength();

    /**
     * Setter method for attribute length.
     * 
     * @param newValue Value to be set
     */
    void setLength(int newValue);

    /**
     * Getter method for attribute outputLength.
     * 
     * @return Attribute value: outputLength
     */
    int getOutputLength();

    /**
     * Setter method for attribute outputLength.
     * 
     * @param newValue Value to be set
     */
    void setOutputLength(int newValue);

    /**
     * Getter method for attribute isLowerCaseAllowed.
     * 
     * @return Attribute value: isLowerCaseAllowed
     */
    boolean isLowerCaseAllowed();

    /**
     * Setter method for attribute isLowerCaseAllowed.
     * 
     * @param newValue Value to be set
     */
    void setLowerCaseAllowed(boolean newValue);

    /**
     * @return conversion exit of this field
     */
    com.sap.ip.bi.core.ConversionExit getConversionExit();

    /**
     * @param value conversion exit
     */
    void setConversionExit(com.sap.ip.bi.core.ConversionExit value);
}
