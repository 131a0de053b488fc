/*
 * Class proxy that creates TransformationRuleGroup objects, either with default values or with
 * name, visibility and group type.
 */
package com.sap.ip.bi.transformation;

public interface TransformationRuleGroupClass extends javax.jmi.reflect.RefClass {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "TransformationRuleGroup"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.TransformationRuleGroupClass";

  public com.sap.ip.bi.transformation.TransformationRuleGroup createTransformationRuleGroup();

  /**
   * The type argument takes a TransformationRuleGroupType value, such as one of the four constants
   * in TransformationRuleGroupTypeEnum.
   */
  public com.sap.ip.bi.transformation.TransformationRuleGroup createTransformationRuleGroup(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, com.sap.ip.bi.transformation.TransformationRuleGroupType type);

}
