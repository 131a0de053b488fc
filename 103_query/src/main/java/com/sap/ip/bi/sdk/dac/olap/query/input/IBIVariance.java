/*
 * Declares the variance function of the query input model: a numeric value function over one
 * numeric expression, given as an input reference.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

public interface IBIVariance extends com.sap.ip.bi.sdk.dac.olap.query.input.IBINumericValueFunction {
    public static final String[] QUALIFIED_NAME_MOF = {"query", "input", "IBIVariance"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIVariance";

    /**
     * The setter replaces the expression as a whole. This is the only way the variance's input is
     * set.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getNumericExpression();
    public void setNumericExpression(com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference newValue);
}
