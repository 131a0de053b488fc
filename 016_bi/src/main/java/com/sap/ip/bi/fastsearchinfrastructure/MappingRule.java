package com.sap.ip.bi.fastsearchinfrastructure;

/**
 * A transformation rule of a Mapping.
 */
public interface MappingRule
    extends com.sap.ip.bi.transformation.SourceTargetObject,
            org.omg.cwm.objectmodel.core.ModelElement,
            com.sap.ip.bi.transformation.TransformationRule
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
        "com.sap.ip.bi.fastsearchinfrastructure.MappingRule";
}
