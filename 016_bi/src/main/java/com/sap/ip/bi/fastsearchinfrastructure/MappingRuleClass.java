package com.sap.ip.bi.fastsearchinfrastructure;

/**
 * Class proxy for MappingRule.
 * 
 * @see com.sap.ip.bi.fastsearchinfrastructure.MappingRule
 */
public interface MappingRuleClass
    extends javax.jmi.reflect.RefClass
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "FastSearchInfrastructure",
            "MappingRule"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.fastsearchinfrastructure.MappingRuleClass";

    /**
     * Creates instance of MappingRule with undefined attribute values.
     * 
     * @return Newly created instance
     */
    MappingRule createMappingRule();

    /**
     * Creates instance of MappingRule with defined attribute values.
     * 
     * @param name
     * @param visibility
     * @param transformationRuleAggregationKind
     * @param activeFlag
     * @param transformationRuleType
     * @param sourceFieldUsageType
     * @return Newly created instance
     */
    MappingRule createMappingRule(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, com.sap.ip.bi.core.AggregationKind transformationRuleAggregationKind, boolean activeFlag, com.sap.ip.bi.transformation.TransformationRuleType transformationRuleType, com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageType sourceFieldUsageType);
}
