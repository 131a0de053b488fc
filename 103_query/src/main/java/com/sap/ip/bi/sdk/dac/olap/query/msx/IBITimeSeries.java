package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

/**
 * Selects an interval of periods as specified by the member reference.
 * 
 */
public interface IBITimeSeries
    extends IBIMemberSelection
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "msx", "IBITimeSeries" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.msx.IBITimeSeries";

    /**
     * Reference Member
     */
    public IBIMember getMember();

    /**
     * Setter for Reference member
     */
    public void setMember(IBIMember member);

}
