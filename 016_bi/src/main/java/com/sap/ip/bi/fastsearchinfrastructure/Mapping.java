package com.sap.ip.bi.fastsearchinfrastructure;

/**
 * A transformation that maps source data onto the fields of a FastSearch View.
 */
public interface Mapping
    extends com.sap.ip.bi.transformation.SourceTargetObject,
            org.omg.cwm.objectmodel.core.ModelElement,
            org.omg.cwm.objectmodel.core.Namespace,
            com.sap.ip.bi.core.TlogoObject,
            com.sap.ip.bi.transformation.Transformation
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "FastSearchInfrastructure",
            "Mapping"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.fastsearchinfrastructure.Mapping";
}
