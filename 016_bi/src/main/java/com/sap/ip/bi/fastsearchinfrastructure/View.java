package com.sap.ip.bi.fastsearchinfrastructure;

/**
 * DataSource of the FastSearch infrastructure.
 */
public interface View
    extends com.sap.ip.bi.whm.DataSource
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "FastSearchInfrastructure",
            "View"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.fastsearchinfrastructure.View";
}
