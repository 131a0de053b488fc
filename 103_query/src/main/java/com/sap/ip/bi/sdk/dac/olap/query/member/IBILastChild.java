package com.sap.ip.bi.sdk.dac.olap.query.member;

/** 
 * Return the last child of a single member.
 */
public interface IBILastChild extends IBIMemberExpression {
  /**
   * The member whose last child is returned is given through setMember.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBILastChild"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBILastChild";
}
