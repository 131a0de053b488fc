package com.sap.ip.bi.sdk.dac.olap.query.member;

/** 
 * Return the last sibling of a given <code>Member</code>.
 */
public interface IBILastSibling extends IBIMemberExpression {
  /**
   * The member whose last sibling is returned is given through setMember.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBILastSibling"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBILastSibling";
}
