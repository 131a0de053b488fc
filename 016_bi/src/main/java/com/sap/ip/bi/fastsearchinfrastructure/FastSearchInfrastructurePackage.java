package com.sap.ip.bi.fastsearchinfrastructure;

/**
 * The FastSearchInfrastructure package describes metadata objects required for the FastSearchInfrastructure.
 * 
 */
public interface FastSearchInfrastructurePackage
    extends javax.jmi.reflect.RefPackage
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "FastSearchInfrastructure"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.fastsearchinfrastructure.FastSearchInfrastructurePackage";

    /**
     * Gets class proxy for View.
     * 
     * @return Class proxy for the View.
     * 
     * @see View
     */
    ViewClass getView();

    /**
     * Gets class proxy for Field.
     * 
     * @return Class proxy for the Field.
     * 
     * @see Field
     */
    FieldClass getField();

    /**
     * Gets class proxy for Mapping.
     * 
     * @return Class proxy for the Mapping.
     * 
     * @see Mapping
     */
    MappingClass getMapping();

    /**
     * Gets class proxy for MappingRule.
     * 
     * @return Class proxy for the MappingRule.
     * 
     * @see MappingRule
     */
    MappingRuleClass getMappingRule();
}
