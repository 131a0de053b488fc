package com.sap.ip.bi.fastsearchinfrastructure;

/**
 * Class representing a DataSourceField
 */
public interface Field
    extends com.sap.ip.bi.whm.DataSourceField
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "FastSearchInfrastructure",
            "Field"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.fastsearchinfrastructure.Field";
}
