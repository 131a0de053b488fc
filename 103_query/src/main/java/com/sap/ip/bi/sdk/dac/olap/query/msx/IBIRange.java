package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

/**
 * Selects a range of periods given by its begin and end period.
 * 
 */
public interface IBIRange
    extends IBIMemberSelection
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "msx", "IBIRange" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRange";

    /**
     * Period to be selected as the begin of the range.
     */
    public IBIMember getBegin();

    /**
     * Setter for Reference begin
     */
    public void setBegin(IBIMember begin);

    /**
     * Period to be selected as the end of the range.
     */
    public IBIMember getEnd();

    /**
     * Setter for Reference end
     */
    public void setEnd(IBIMember end);

}
