/*
 * JMI class proxy for IBICalculatedMember whose full factory takes name, annotation, label,
 * description, visibility and the int solve order; the formula and axis dimension are not factory
 * arguments.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBICalculatedMemberClass extends javax.jmi.reflect.RefClass {
  /**
   * Shares the MOF path of IBICalculatedMember, whereas QUALIFIED_NAME_JAVA below names this proxy
   * interface.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBICalculatedMember"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMemberClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember createIBICalculatedMember(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBICalculatedMember createIBICalculatedMember(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility,
    int solveOrder
  );
}
