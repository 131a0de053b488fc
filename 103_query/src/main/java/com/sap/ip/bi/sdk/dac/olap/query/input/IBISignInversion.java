/*
 * Declares the sign inversion operation of the query input model: an operation that holds one
 * numeric expression, given as an input reference.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

public interface IBISignInversion extends com.sap.ip.bi.sdk.dac.olap.query.input.IBIOperation {
    public static final String[] QUALIFIED_NAME_MOF = {"query", "input", "IBISignInversion"};
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBISignInversion";

    /**
     * The getter and setter share this one attribute. Unlike subtraction, no second operand
     * exists, so the inversion depends on this reference alone.
     */
    public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getNumericExpression();
    public void setNumericExpression(com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference newValue);
}
