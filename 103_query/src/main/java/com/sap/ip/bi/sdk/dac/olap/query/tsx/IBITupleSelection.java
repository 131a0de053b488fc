package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;

/**
 * A collection of tuples resulting from either Cartesian product of member selections or a list of tuples.
 * 
 */
public interface IBITupleSelection
    extends IBITupleSetExpression
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "tsx", "IBITupleSelection" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSelection";

    /**
     * Getter for Attribute joinType. Type: com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType
     */
    public IBIJoinType getJoinType();

    /**
     * Setter for Attribute joinType. Type: com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType
     */
    public void setJoinType(IBIJoinType joinType);

}
