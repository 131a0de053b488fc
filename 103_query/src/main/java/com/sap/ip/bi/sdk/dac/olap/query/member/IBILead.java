package com.sap.ip.bi.sdk.dac.olap.query.member;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;

/** 
 * Return the <code>Lead</code> member of a <code>Member</code>.
 */
public interface IBILead extends IBIMemberExpression {
  /**
   * Same shape as IBILag: the offset is a reference into the Input, not a number held here.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBILead"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBILead";

  /**
   * Get the numeric offset of this <code>Lead</code>. 
   */
  public IBIInputReference getOffset();

  /**
   * Set the numeric offset of this <code>Lead</code>.
   */
  public void setOffset(IBIInputReference offset);
}
