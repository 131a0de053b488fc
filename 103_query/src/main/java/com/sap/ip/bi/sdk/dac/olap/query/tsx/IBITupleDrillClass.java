package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionType;

import javax.jmi.reflect.RefClass;

/**
 * The Class for the Tagged Value interface IBITupleDrill.
 * 
 */
public interface IBITupleDrillClass
    extends RefClass
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "tsx", "IBITupleDrill" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrillClass";

    /**
     * Creates an instance of the Tagged Value interface IBITupleDrill.
     * 
     * @return An instance of the Tagged Value interface IBITupleDrill.
     */
    public IBITupleDrill createIBITupleDrill();

    /**
     * Creates an instance of the Tagged Value interface IBITupleDrill.
     * 
     * @param id
     *            A value for the Attribute 'id': Type java.lang.String Can be null
     * @param annotation
     *            A value for the Attribute 'annotation': Type java.lang.String Can be null
     * @param name
     *            A value for the Attribute 'name': Type java.lang.String Can be null
     * @param derived
     *            A value for the Attribute 'derived': Type boolean
     * @param drillDirection
     *            A value for the Attribute 'drillDirection': Type
     *            com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionType Can be null
     * @param zooming
     *            A value for the Attribute 'zooming': Type boolean
     * 
     * @return An instance of the Tagged Value interface IBITupleDrill.
     */
    public IBITupleDrill createIBITupleDrill(
        java.lang.String id,
        java.lang.String annotation,
        java.lang.String name,
        boolean derived,
        IBIDrillDirectionType drillDirection,
        boolean zooming);

}
