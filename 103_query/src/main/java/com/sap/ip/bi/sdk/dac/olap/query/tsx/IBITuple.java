package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable;

import java.util.List;

/**
 * A set of coordinates encoding the level of dataset entries exposed by a cube.
 * 
 */
public interface IBITuple
    extends IBIIdentifiable
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "tsx", "IBITuple" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple";

    /**
     * Members of the tuple
     */
    public List getMember();

}
