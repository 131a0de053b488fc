/*
 * JMI class proxy for IBICousin, with an empty factory and one taking name, annotation, label,
 * description and visibility; neither sets the parent member, which goes through setParentMember
 * afterwards.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBICousinClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path matches IBICousin; the Java name below is the proxy's own.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBICousin"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBICousinClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBICousin.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBICousin createIBICousin(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBICousin.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBICousin createIBICousin(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
