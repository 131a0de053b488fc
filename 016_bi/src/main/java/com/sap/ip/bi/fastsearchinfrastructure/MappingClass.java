package com.sap.ip.bi.fastsearchinfrastructure;

/**
 * Class proxy for Mapping.
 * 
 * @see com.sap.ip.bi.fastsearchinfrastructure.Mapping
 */
public interface MappingClass
    extends javax.jmi.reflect.RefClass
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
        "com.sap.ip.bi.fastsearchinfrastructure.MappingClass";

    /**
     * Creates instance of Mapping with undefined attribute values.
     * 
     * @return Newly created instance
     */
    Mapping createMapping();

    /**
     * Creates instance of Mapping with defined attribute values.
     * 
     * @param name
     * @param visibility
     * @param author
     * @param createdBy
     * @param tlogo
     * @param technicalName
     * @param activeFlag
     * @param changedBy
     * @param languageCode
     * @param packageNamespace
     * @param description
     * @param creationStatus
     * @param developmentVersion
     * @param labelShort
     * @param labelMiddle
     * @param labelLong
     * @param labelHeader
     * @param origin
     * @param isGenerated
     * @return Newly created instance
     */
    Mapping createMapping(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, java.lang.String author, java.lang.String createdBy, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String technicalName, boolean activeFlag, java.lang.String changedBy, java.lang.String languageCode, java.lang.String packageNamespace, java.lang.String description, com.sap.ip.bi.core.ObjectStatusKind creationStatus, com.sap.ip.bi.core.ObjectVersionKind developmentVersion, java.lang.String labelShort, java.lang.String labelMiddle, java.lang.String labelLong, java.lang.String labelHeader, com.sap.ip.bi.core.OriginKind origin, boolean isGenerated);
}
