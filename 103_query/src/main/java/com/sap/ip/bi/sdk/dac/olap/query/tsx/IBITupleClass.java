package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import javax.jmi.reflect.RefClass;

/**
 * The Class for the Tagged Value interface IBITuple.
 * 
 */
public interface IBITupleClass
    extends RefClass
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "tsx", "IBITuple" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleClass";

    /**
     * Creates an instance of the Tagged Value interface IBITuple.
     * 
     * @return An instance of the Tagged Value interface IBITuple.
     */
    public IBITuple createIBITuple();

    /**
     * Creates an instance of the Tagged Value interface IBITuple.
     * 
     * @param id
     *            A value for the Attribute 'id': Type java.lang.String Can be null
     * @param annotation
     *            A value for the Attribute 'annotation': Type java.lang.String Can be null
     * @param name
     *            A value for the Attribute 'name': Type java.lang.String Can be null
     * 
     * @return An instance of the Tagged Value interface IBITuple.
     */
    public IBITuple createIBITuple(
        java.lang.String id,
        java.lang.String annotation,
        java.lang.String name);

}
