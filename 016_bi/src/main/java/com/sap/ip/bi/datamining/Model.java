package com.sap.ip.bi.datamining;

/**
 * A data mining model.
 */
public interface Model
    extends com.sap.ip.bi.core.Object
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "datamining",
            "Model"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datamining.Model";
}
