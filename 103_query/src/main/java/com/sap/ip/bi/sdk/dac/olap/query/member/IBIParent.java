package com.sap.ip.bi.sdk.dac.olap.query.member;

/** 
 * Return the Parent member of this <code>Member</code>.
 */
public interface IBIParent extends IBIMemberExpression {
  /**
   * The member whose parent is returned is given through setMember.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIParent"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIParent";
}
