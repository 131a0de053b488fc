package com.sap.ip.bi.datamining;

/**
 * Class proxy for Model.
 * 
 * @see com.sap.ip.bi.datamining.Model
 */
public interface ModelClass
    extends javax.jmi.reflect.RefClass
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
        "com.sap.ip.bi.datamining.ModelClass";

    /**
     * Creates instance of Model with undefined attribute values.
     * 
     * @return Newly created instance
     */
    Model createModel();

    /**
     * Creates instance of Model with defined attribute values.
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
     * @return Newly created instance
     */
    Model createModel(java.lang.String name, java.lang.String technicalName, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean activeFlag, java.lang.String author, java.lang.String createdBy, java.lang.String changedBy, java.lang.String languageCode, com.sap.ip.bi.core.ObjectStatusKind creationStatus, com.sap.ip.bi.core.ObjectVersionKind developmentVersion, java.lang.String labelShort, java.lang.String labelMiddle, java.lang.String labelLong, java.lang.String labelHeader, com.sap.ip.bi.core.OriginKind origin, java.lang.String packageNamespace, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isGenerated);
}
