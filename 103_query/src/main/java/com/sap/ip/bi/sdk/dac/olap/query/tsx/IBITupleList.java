package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import java.util.List;

/**
 * Discrete collection of tuples.
 * 
 */
public interface IBITupleList
    extends IBITupleSelection
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "tsx", "IBITupleList" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleList";

    /**
     * Collection of tuples
     */
    public List getTuple();

}
