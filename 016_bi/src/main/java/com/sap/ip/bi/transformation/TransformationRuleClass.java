/*
 * Class proxy that creates TransformationRule objects, either with default values or with name,
 * visibility and the rule's own attributes.
 */
package com.sap.ip.bi.transformation;

public interface TransformationRuleClass extends javax.jmi.reflect.RefClass {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "TransformationRule"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.TransformationRuleClass";

  public com.sap.ip.bi.transformation.TransformationRule createTransformationRule();

  /**
   * The factory sets aggregation, expert, type and fieldUsageType but not the conversion exit,
   * source or target, which are links set afterwards through setters or association proxies.
   */
  public com.sap.ip.bi.transformation.TransformationRule createTransformationRule(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, com.sap.ip.bi.core.AggregationKind aggregation, boolean expert, com.sap.ip.bi.transformation.TransformationRuleType type, com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageType fieldUsageType);

}
