package com.sap.ip.bi.datatypes;

/**
 * Class proxy for DataElement.
 * 
 * @see com.sap.ip.bi.datatypes.DataElement
 */
public interface DataElementClass
    extends javax.jmi.reflect.RefClass
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "DataTypes",
            "DataElement"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datatypes.DataElementClass";

    /**
     * Creates instance of DataElement with undefined attribute values.
     * 
     * @return Newly created instance
     */
    DataElement createDataElement();

    /**
     * Creates instance of DataElement with defined attribute values.
     * 
     * @param tlogo
     * @param technicalName
     * @param activeFlag
     * @param languageCode
     * @param description
     * @param packNamespace
     * @param visibility
     * @param isFinal
     * @param labelShort
     * @param labelMiddle
     * @param labelLong
     * @param labelHeader
     * @return Newly created instance
     */
    DataElement createDataElement(com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String technicalName, boolean activeFlag, java.lang.String languageCode, java.lang.String description, java.lang.String packNamespace, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isFinal, java.lang.String labelShort, java.lang.String labelMiddle, java.lang.String labelLong, java.lang.String labelHeader);
}
