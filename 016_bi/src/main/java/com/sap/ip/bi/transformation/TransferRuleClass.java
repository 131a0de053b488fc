/*
 * Class proxy that creates TransferRule objects, either with default values or with all inherited
 * attributes given in one call.
 */
package com.sap.ip.bi.transformation;

public interface TransferRuleClass extends javax.jmi.reflect.RefClass {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "TransferRule"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.TransferRuleClass";

  public com.sap.ip.bi.transformation.TransferRule createTransferRule();

  /**
   * The nineteen arguments match those of the other core-object factories in this package. The
   * InfoObject is not among them: it is a link, set afterwards through setInfoObject or the
   * TransferRuleInfoObject association, so a freshly created rule has none.
   */
  public com.sap.ip.bi.transformation.TransferRule createTransferRule(java.lang.String description, java.lang.String id, com.sap.ip.bi.core.TlogoKind tlogo, java.lang.String devClass, boolean bcSpec, java.lang.String assignedUser, java.lang.String lastUser, java.lang.String createdBy, java.lang.String changedBy, com.sap.ip.bi.core.ObjectStatusKind objectStatus, com.sap.ip.bi.core.ObjectVersionKind objectVersion, java.lang.String applicationComponent, java.lang.String createdOn, java.lang.String changedOn, java.lang.String transportInfo, com.sap.ip.bi.core.OriginKind origin, java.lang.String responsible, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract);

}
