/*
 * JMI class proxy for IBILead, mirroring IBILagClass: factories take nothing or name, annotation,
 * label, description and visibility, and the offset and target member are set on the created
 * instance.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

public interface IBILeadClass extends javax.jmi.reflect.RefClass {
  /**
   * MOF path of the modeled IBILead.
   */
  public final static String[] QUALIFIED_NAME_MOF = {"query", "member", "IBILead"};
  public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.member.IBILeadClass";

  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBILead.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBILead createIBILead(
  );
  /**
   * Create an instance of the class com.sap.ip.bi.sdk.dac.olap.query.member.IBILead.
   */
  public com.sap.ip.bi.sdk.dac.olap.query.member.IBILead createIBILead(
    java.lang.String name,
    java.lang.String annotation,
    java.lang.String label,
    java.lang.String description,
    org.omg.cwm.objectmodel.core.VisibilityKind visibility
  );
}
