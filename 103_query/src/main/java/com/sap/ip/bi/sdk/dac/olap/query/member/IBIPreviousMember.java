package com.sap.ip.bi.sdk.dac.olap.query.member;

/** 
 * Returns the Previous <code>Member</code> relative to this <code>Member</code>.
 */
public interface IBIPreviousMember extends IBIMemberExpression {
  /**
   * The member whose previous member is returned is given through setMember.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIPreviousMember"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIPreviousMember";
}
