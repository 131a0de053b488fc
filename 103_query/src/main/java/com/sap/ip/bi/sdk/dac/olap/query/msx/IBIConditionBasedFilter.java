/*
 * A filter that compares input references through a relational operator. It has a left and a right
 * operand, plus a third between operand for operators that need two bounds. Each part has its own
 * getter and setter, so a filter can be built step by step. It inherits a join type from
 * IBIFilter.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

public interface IBIConditionBasedFilter extends IBIFilter {

	public static final String[] QUALIFIED_NAME_MOF = {"query", "msx", "IBIConditionBasedFilter"};
	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.msx.IBIConditionBasedFilter";
	
	abstract public com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType getRelationalOperator();
	abstract public void setRelationalOperator(com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType relationalOperator);
	abstract public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getLeftExpression();
	abstract public void setLeftExpression(com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference leftExpression);
	abstract public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getRightExpression();
	abstract public void setRightExpression(com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference rightExpression);
	/**
	 * The between expression is a third operand beside left and right, and nothing in this
	 * interface ties it to any particular operator value.
	 */
	abstract public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getBetweenExpression();
	abstract public void setBetweenExpression(com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference betweenExpression);
}
