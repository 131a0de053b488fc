package com.sap.ip.bi.sdk.dac.olap.query.member;

/** 
 * Returns the Next member relative to this <code>Member</code>.
 */
public interface IBINextMember extends IBIMemberExpression {
  /**
   * The member whose next member is returned is given through setMember.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBINextMember"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBINextMember";
}
