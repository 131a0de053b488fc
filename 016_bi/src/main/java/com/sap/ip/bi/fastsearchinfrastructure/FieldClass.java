package com.sap.ip.bi.fastsearchinfrastructure;

/**
 * Class proxy for Field.
 * 
 * @see com.sap.ip.bi.fastsearchinfrastructure.Field
 */
public interface FieldClass
    extends javax.jmi.reflect.RefClass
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
        "com.sap.ip.bi.fastsearchinfrastructure.FieldClass";

    /**
     * Creates instance of Field with undefined attribute values.
     * 
     * @return Newly created instance
     */
    Field createField();

    /**
     * Creates instance of Field with defined attribute values.
     * 
     * @param name
     * @param visibility
     * @param scope
     * @param changeable
     * @param multiplicity
     * @param ordering
     * @param targetScope
     * @param initialValue
     * @param fieldFormat
     * @param length
     * @param outputLength
     * @param isKey
     * @param isSearchable
     * @param isRetrievable
     * @param fieldUsageType
     * @return Newly created instance
     */
    Field createField(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, org.omg.cwm.objectmodel.core.ScopeKind scope, org.omg.cwm.objectmodel.core.ChangeableKind changeable, org.omg.cwm.objectmodel.core.Multiplicity multiplicity, org.omg.cwm.objectmodel.core.OrderingKind ordering, org.omg.cwm.objectmodel.core.ScopeKind targetScope, java.lang.String initialValue, java.lang.String fieldFormat, int length, int outputLength, boolean isKey, boolean isSearchable, boolean isRetrievable, com.sap.ip.bi.whm.DataSourceFieldSelectionType fieldUsageType);
}
