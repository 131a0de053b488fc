package com.sap.ip.bi.sdk.dac.olap.query.member;

/**
 * Holds two members: the operand inherited from IBIMemberExpression, and a separate parent member
 * given through setParentMember.
 */
public interface IBICousin extends IBIMemberExpression {
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBICousin"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBICousin";

  /**
   * Returns the parent <code>Member</code> of this <code>Cousin</code>. 
   */
  public IBIMember getParentMember();

  /**
   * Sets the parent <code>Member</code> of this <code>Cousin</code>. 
   */
  public void setParentMember(IBIMember parentMember);
}
