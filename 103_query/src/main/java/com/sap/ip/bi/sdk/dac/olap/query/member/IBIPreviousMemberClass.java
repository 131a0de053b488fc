/*
 * JMI class proxy for IBIPreviousMember, the counterpart of IBINextMemberClass: factories take
 * nothing or name, annotation, label, description and visibility, and the reference member is set
 * afterwards through setMember.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBIPreviousMemberClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path of the modeled IBIPreviousMember, while QUALIFIED_NAME_JAVA names this proxy
   * interface.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBIPreviousMember"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBIPreviousMemberClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIPreviousMember.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIPreviousMember createIBIPreviousMember(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBIPreviousMember.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBIPreviousMember createIBIPreviousMember(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
