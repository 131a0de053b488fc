package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBILevelType;

import javax.jmi.reflect.RefClass;

/**
 * The Class for the Tagged Value interface IBIPeriodsToDate.
 * 
 */
public interface IBIPeriodsToDateClass
    extends RefClass
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "msx", "IBIPeriodsToDate" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIPeriodsToDateClass";

    /**
     * Creates an instance of the Tagged Value interface IBIPeriodsToDate.
     * 
     * @return An instance of the Tagged Value interface IBIPeriodsToDate.
     */
    public IBIPeriodsToDate createIBIPeriodsToDate();

    /**
     * Creates an instance of the Tagged Value interface IBIPeriodsToDate.
     * 
     * @param id
     *            A value for the Attribute 'id': Type java.lang.String Can be null
     * @param annotation
     *            A value for the Attribute 'annotation': Type java.lang.String Can be null
     * @param name
     *            A value for the Attribute 'name': Type java.lang.String Can be null
     * @param derived
     *            A value for the Attribute 'derived': Type boolean
     * @param joinType
     *            A value for the Attribute 'joinType': Type
     *            com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType Can be null
     * @param levelType
     *            A value for the Attribute 'levelType': Type
     *            com.sap.ip.bi.sdk.dac.olap.query.types.IBILevelType Can be null
     * 
     * @return An instance of the Tagged Value interface IBIPeriodsToDate.
     */
    public IBIPeriodsToDate createIBIPeriodsToDate(
        java.lang.String id,
        java.lang.String annotation,
        java.lang.String name,
        boolean derived,
        IBIJoinType joinType,
        IBILevelType levelType);

}
