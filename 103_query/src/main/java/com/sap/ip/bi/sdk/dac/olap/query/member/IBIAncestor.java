package com.sap.ip.bi.sdk.dac.olap.query.member;

import org.omg.cwm.analysis.olap.Level;

/** 
 * Return only those members of the <code>Level</code> that are ancestors of the <code>Member</code>. 
 */
public interface IBIAncestor extends IBIMemberExpression {
  /**
   * The Level deciding which ancestor is returned is not a factory argument, so it is given
   * afterwards through setLevel.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIAncestor"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIAncestor";

  /**
   * Get the <code>Level</code> to be used for this operation.
   */
  public Level getLevel();
  /**
   * Set the <code>Level</code> to be used for this operation.
   */
  public void setLevel(Level level);
}
