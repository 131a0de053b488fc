package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import javax.jmi.reflect.RefClass;

/**
 * The Class for the Tagged Value interface IBITupleSelection.
 * 
 */
public interface IBITupleSelectionClass
    extends RefClass
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "tsx", "IBITupleSelection" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSelectionClass";

}
