package com.sap.ip.bi.sdk.dac.olap.query.member;

/** 
 * Return the first child member of a <code>Member</code>.
 */
public interface IBIFirstChild extends IBIMemberExpression {
  /**
   * The member whose first child is returned is given through setMember.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIFirstChild"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstChild";
}
