package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDrill;

/**
 * Drills into the hierarchical structure of a tuple using a direction and a member reference.
 * 
 */
public interface IBITupleDrill
    extends IBIDrill, IBITupleSetExpression
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "tsx", "IBITupleDrill" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleDrill";

    /**
     * Define Zooming
     */
    public boolean isZooming();

    /**
     * Setter for boolean attribute.
     */
    public void setZooming(boolean zooming);

    /**
     * Reference to Tuple
     */
    public IBITuple getTuple();

    /**
     * Setter for reference tuple.
     */
    public void setTuple(IBITuple tuple);

    /**
     * Reference Member
     */
    public IBIMember getMember();

    /**
     * Setter for reference member.
     */
    public void setMember(IBIMember member);

}
