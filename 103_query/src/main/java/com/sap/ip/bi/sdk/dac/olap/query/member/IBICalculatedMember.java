package com.sap.ip.bi.sdk.dac.olap.query.member;

/** 
 * Represents a calculated member in the query.
 */
public interface IBICalculatedMember extends IBIMember {
  /**
   * Extends IBIMember, not IBIMemberExpression, so it has no operand member. Its result comes from
   * the formula, which points into the Input rather than holding the expression. The axis
   * dimension has no setter here.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBICalculatedMember"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember";

  /**
   * The solve order determines the order in which calculations are performed when multiple
   * calculation methods apply to the same cell in a Cube.
   */
  public int getSolveOrder();
  /**
   * The solve order determines the order in which calculations are performed when multiple
   * calculation methods apply to the same cell in a Cube.
   */
  public void setSolveOrder(int solveOrder);
  /**
   * The <code>AxisDimension</code> on which this <code>CalculatedMember</code> is to be displayed.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.main.IBIAxisDimension getAxisDimension();
  /**
   * The calculation formula as a reference into the <code>Input</code>.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getFormula();
  /**
   * The calculation formula as a reference into the <code>Input</code>.
   */
  public void setFormula(com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference formula);
}
