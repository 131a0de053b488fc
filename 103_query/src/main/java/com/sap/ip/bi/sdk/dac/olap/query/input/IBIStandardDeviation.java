/*
 * Declares the standard deviation function of the query input model: a numeric value function over
 * one numeric expression, given as an input reference.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

public interface IBIStandardDeviation extends com.sap.ip.bi.sdk.dac.olap.query.input.IBINumericValueFunction {
    public static final String[] QUALIFIED_NAME_MOF = {"query", "input", "IBIStandardDeviation"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIStandardDeviation";

    /**
     * The numeric expression is the function's only own property, and this getter and setter are
     * its only access path.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getNumericExpression();
    public void setNumericExpression(com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference newValue);
}
