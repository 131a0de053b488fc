package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType;

import javax.jmi.reflect.RefClass;

/**
 * The Class for the Tagged Value interface IBISort.
 * 
 */
public interface IBISortClass
    extends RefClass
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "msx", "IBISort" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.msx.IBISortClass";

    /**
     * Creates an instance of the Tagged Value interface IBISort.
     *
     * @return An instance of the Tagged Value interface IBISort.
     */
    public IBISort createIBISort();

    /**
     * Creates an instance of the Tagged Value interface IBISort.
     * 
     * @param id
     *            A value for the Attribute 'id': Type java.lang.String Can be null
     * @param annotation
     *            A value for the Attribute 'annotation': Type java.lang.String Can be null
     * @param name
     *            A value for the Attribute 'name': Type java.lang.String Can be null
     * @param derived
     *            A value for the Attribute 'derived': Type boolean
     * @param sortDirection
     *            A value for the Attribute 'sortDirection': Type
     *            com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType Can be null
     * @param breakingHierarchy
     *            A value for the Attribute 'breakingHierarchy': Type boolean
     * 
     * @return An instance of the Tagged Value interface IBISort.
     */
    public IBISort createIBISort(
        java.lang.String id,
        java.lang.String annotation,
        java.lang.String name,
        boolean derived,
        IBISortDirectionType sortDirection,
        boolean breakingHierarchy);

}
