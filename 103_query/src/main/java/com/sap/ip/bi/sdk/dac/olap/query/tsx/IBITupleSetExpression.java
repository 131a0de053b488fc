package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet;

/**
 * Expression describing a set of tuples.
 * 
 */
public interface IBITupleSetExpression
    extends IBISetExpression
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "tsx", "IBITupleSetExpression" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression";

    /**
     * Reference to the tuple set
     */
    public IBITupleSet getTupleSet();

    /**
     * Reference to composite
     */
    public IBICompositeTupleSetExpression getCompositeTupleSetExpression();

}
