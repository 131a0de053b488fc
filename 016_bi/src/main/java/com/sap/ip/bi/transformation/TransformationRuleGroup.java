/*
 * Rule group metaclass that is both a CWM package and a model element, so it can own model
 * elements, and has one type attribute from TransformationRuleGroupType.
 */
package com.sap.ip.bi.transformation;

public interface TransformationRuleGroup extends org.omg.cwm.objectmodel.core.MofPackage, org.omg.cwm.objectmodel.core.ModelElement {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "TransformationRuleGroup"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.TransformationRuleGroup";

  public com.sap.ip.bi.transformation.TransformationRuleGroupType getType();

  public void setType(com.sap.ip.bi.transformation.TransformationRuleGroupType type);

}
