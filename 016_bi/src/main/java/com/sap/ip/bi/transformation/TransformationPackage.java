/*
 * Package proxy for the bi transformation model and the single entry point to it. Eight getters
 * return class proxies, for update rules, transfer rules, transfer and communication structures,
 * source-target objects, transformations, transformation rules and rule groups. The other four
 * return the association proxies that link transfer rules to InfoObjects, source-target objects to
 * their source and target, and transformation rules to conversion exits.
 */
package com.sap.ip.bi.transformation;

public interface TransformationPackage extends javax.jmi.reflect.RefPackage {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.TransformationPackage";

  public com.sap.ip.bi.transformation.UpdateRuleClass getUpdateRule();

  public com.sap.ip.bi.transformation.TransferRuleClass getTransferRule();

  public com.sap.ip.bi.transformation.TransferStructureClass getTransferStructure();

  public com.sap.ip.bi.transformation.CommunicationStructureClass getCommunicationStructure();

  public com.sap.ip.bi.transformation.SourceTargetObjectClass getSourceTargetObject();

  public com.sap.ip.bi.transformation.TransformationClass getTransformation();

  public com.sap.ip.bi.transformation.TransformationRuleClass getTransformationRule();

  public com.sap.ip.bi.transformation.TransformationRuleGroupClass getTransformationRuleGroup();

  /**
   * From here on the getters return association proxies, not class proxies, so they hold links
   * between existing objects and create none.
   */
  public com.sap.ip.bi.transformation.TransferRuleInfoObject getTransferRuleInfoObject();

  public com.sap.ip.bi.transformation.ObjectSource getObjectSource();

  public com.sap.ip.bi.transformation.ObjectTarget getObjectTarget();

  public com.sap.ip.bi.transformation.TransformationRuleConversionExit getTransformationRuleConversionExit();

}
