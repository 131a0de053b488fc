package com.sap.ip.bi.sdk.dac.olap.query.member;

/** 
 * Returns the first Sibling member of this <code>Member</code>. 
 */
public interface IBIFirstSibling extends IBIMemberExpression {
  /**
   * Adds nothing to IBIMemberExpression; the operand member is given through setMember.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIFirstSibling"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIFirstSibling";
}
