/*
 * Declares the rank function of the query input model: a numeric value function whose own property
 * is a tuple, read and replaced through the accessor pair.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

public interface IBIRank extends com.sap.ip.bi.sdk.dac.olap.query.input.IBINumericValueFunction {
    public static final String[] QUALIFIED_NAME_MOF = {"query", "input", "IBIRank"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIRank";

    public com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple getTuple();
    public void setTuple(com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple newValue);
}
