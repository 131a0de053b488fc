package com.sap.ip.bi.fastsearchinfrastructure;

/**
 * Class proxy for View.
 * 
 * @see com.sap.ip.bi.fastsearchinfrastructure.View
 */
public interface ViewClass
    extends javax.jmi.reflect.RefClass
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
        "com.sap.ip.bi.fastsearchinfrastructure.ViewClass";

    /**
     * Creates instance of View with undefined attribute values.
     * 
     * @return Newly created instance
     */
    View createView();

    /**
     * Creates instance of View with defined attribute values.
     * 
     * @param name
     * @param technicalName
     * @param tlogo
     * @param description
     * @param activeFlag
     * @param author
     * @param createdBy
     * @param changedBy
     * @param languageCode
     * @param creationStatus
     * @param developmentVersion
     * @param labelShort
     * @param labelMiddle
     * @param labelLong
     * @param labelHeader
     * @param origin
     * @param packageNamespace
     * @param visibility
     * @param isGenerated
     * @param objectUsageMode
     * @param dataAccessType
     * @param extractionDeltaMethod
     * @param isRealtime
     * @param isCached
     * @param isIndexed
     * @param isCompressed
     * @param isPartitioned
     * @return Newly created instance
     */
    View createView(java.lang.String name, java.lang.String technicalName, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean activeFlag, java.lang.String author, java.lang.String createdBy, java.lang.String changedBy, java.lang.String languageCode, com.sap.ip.bi.core.ObjectStatusKind creationStatus, com.sap.ip.bi.core.ObjectVersionKind developmentVersion, java.lang.String labelShort, java.lang.String labelMiddle, java.lang.String labelLong, java.lang.String labelHeader, com.sap.ip.bi.core.OriginKind origin, java.lang.String packageNamespace, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isGenerated, com.sap.ip.bi.whm.DataSourceType objectUsageMode, com.sap.ip.bi.whm.DirectAccessType dataAccessType, com.sap.ip.bi.whm.ExtractionMethodType extractionDeltaMethod, boolean isRealtime, boolean isCached, boolean isIndexed, boolean isCompressed, boolean isPartitioned);
}
