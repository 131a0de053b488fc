package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;

import java.util.List;

/**
 * Encapsulates a collection of Tuple Set Expressions and a join type between these collections.
 * 
 */
public interface IBICompositeTupleSetExpression
    extends IBITupleSetExpression
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "tsx", "IBICompositeTupleSetExpression" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.tsx.IBICompositeTupleSetExpression";

    /**
     * Getter for Attribute joinType. Type: com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType
     */
    public IBIJoinType getJoinType();

    /**
     * Setter for Attribute joinType. Type: com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType
     */
    public void setJoinType(IBIJoinType joinType);

    /**
     * The list of Tuple Set Expressions participating in this composite expression.
     */
    public List getTupleSetExpression();

}
