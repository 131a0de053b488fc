package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.input.IBILiteralReference;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankType;

/**
 * Collection of members of a set as specified in representation. Applies a Rank qualification to the input collection as specified by the rankType.
 * 
 */
public interface IBIRankingFilter
    extends IBIFilter
{

    /** The qualified name of the Tagged Value class in MOF notation. */
    public static final java.lang.String[] QUALIFIED_NAME_MOF =
        { "query", "msx", "IBIRankingFilter" };

    /** The qualified name of the Tagged Value class in Java notation. */
    public static final java.lang.String QUALIFIED_NAME_JAVA =
        "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIRankingFilter";

    /**
     * Getter for Attribute rankType. Type: com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankType
     */
    public IBIRankType getRankType();

    /**
     * Setter for Attribute rankType. Type: com.sap.ip.bi.sdk.dac.olap.query.types.IBIRankType
     */
    public void setRankType(IBIRankType rankType);

    /**
     * Value associated with the top/bottom operation.
     */
    public IBILiteralReference getValue();

    /**
     * Setter for Reference value
     */
    public void setValue(IBILiteralReference value);

    /**
     * Expression on which the rank qualification is calculated.
     */
    public IBIInputReference getNumericExpression();

    /**
     * Setter for Reference numericExpression
     */
    public void setNumericExpression(IBIInputReference numericExpression);

}
