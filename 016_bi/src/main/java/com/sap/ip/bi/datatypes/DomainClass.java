package com.sap.ip.bi.datatypes;

/**
 * Class proxy for Domain.
 * 
 * @see com.sap.ip.bi.datatypes.Domain
 */
public interface DomainClass
    extends javax.jmi.reflect.RefClass
{
    /** Qualified MOF name. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        new java.lang.String[] {
            "bi",
            "DataTypes",
            "Domain"
        };

    /** Qualified Java name. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.datatypes.DomainClass";

    /**
     * Creates instance of Domain with undefined attribute values.
     * 
     * @return Newly created instance
     */
    Domain createDomain();

    /**
     * Creates instance of Domain with defined attribute values.
     * 
     * @param technicalName
     * @param languageCode
     * @param tlogo
     * @param description
     * @param activeFlag
     * @param packNamespace
     * @param visibility
     * @param isFinal
     * @param isAbstract
     * @param length
     * @param outputLength
     * @param isLowerCaseAllowed
     * @return Newly created instance
     */
    Domain createDomain(java.lang.String technicalName, java.lang.String languageCode, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String description, boolean activeFlag, java.lang.String packNamespace, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isFinal, boolean isAbstract, int length, int outputLength, boolean isLowerCaseAllowed);
}
