package com.sap.ip.bi.datamining;

/**
 * The ModelSource class identifies the source of a model.
 */
public interface ModelSource
    extends com.sap.ip.bi.core.Object
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "datamining",
            "ModelSource"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datamining.ModelSource";
}
