package com.sap.ip.bi.sdk.dac.olap.query.member;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;

/** 
 * Return a given numeric offset relative to a <code>Member</code>.
 */
public interface IBILag extends IBIMemberExpression {
  /**
   * The offset is an IBIInputReference, not a plain number, so the number itself is held in the
   * Input, not here.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBILag"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBILag";

  /**
   * Get the numeric offset of this <code>Lag</code>. 
   */
  public IBIInputReference getOffset();

  /**
   * Set the numeric offset of this <code>Lag</code>.
   */
  public void setOffset(IBIInputReference offset);
}
