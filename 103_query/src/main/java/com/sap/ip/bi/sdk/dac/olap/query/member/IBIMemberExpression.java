package com.sap.ip.bi.sdk.dac.olap.query.member;

/** 
 * Represents a relationship or function which targets one or more <code>Members</code>.
 */
public interface IBIMemberExpression extends IBIMember {
  /**
   * Because this extends IBIMember, setMember accepts another expression, so expressions nest, for
   * example the Parent of a FirstChild.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIMemberExpression"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIMemberExpression";

  /**
   * The <code>Member</code> which this expression relates to or operates on.
   */
  public IBIMember getMember();
  /**
   * The <code>Member</code> which this expression relates to or operates on.
   */
  public void setMember(IBIMember member);
}
