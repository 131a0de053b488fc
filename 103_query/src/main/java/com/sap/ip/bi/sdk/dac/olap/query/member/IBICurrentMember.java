package com.sap.ip.bi.sdk.dac.olap.query.member;

/**
 * This interface represents the current member of a tuple.
 */
public interface IBICurrentMember extends IBIMember {
  /**
   * Extends IBIMember, not IBIMemberExpression, so it takes no operand member.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBICurrentMember"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMember";
}
