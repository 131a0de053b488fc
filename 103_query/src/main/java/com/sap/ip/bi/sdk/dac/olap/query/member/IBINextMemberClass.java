/*
 * JMI class proxy for IBINextMember, with factories taking nothing or name, annotation, label,
 * description and visibility; the member from which the next one is found is set afterwards
 * through setMember.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBINextMemberClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path of IBINextMember; QUALIFIED_NAME_JAVA names the proxy.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBINextMember"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBINextMemberClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBINextMember.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBINextMember createIBINextMember(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBINextMember.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBINextMember createIBINextMember(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
