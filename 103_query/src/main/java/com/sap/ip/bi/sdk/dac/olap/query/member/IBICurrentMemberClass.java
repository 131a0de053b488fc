/*
 * JMI class proxy for IBICurrentMember, a type that declares only name constants; its factories
 * take either nothing or name, annotation, label, description and visibility.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBICurrentMemberClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path names the modeled IBICurrentMember, while QUALIFIED_NAME_JAVA names this proxy.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBICurrentMember"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMemberClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMember.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMember createIBICurrentMember(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMember.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBICurrentMember createIBICurrentMember(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
