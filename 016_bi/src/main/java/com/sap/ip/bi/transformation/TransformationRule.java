/*
 * Transformation rule metaclass: a CWM model element that is also a SourceTargetObject, so it has
 * one source and one target. It carries an aggregation kind, an expert flag, a rule type, a
 * source-field usage type and a conversion exit.
 */
package com.sap.ip.bi.transformation;

public interface TransformationRule extends com.sap.ip.bi.transformation.SourceTargetObject, org.omg.cwm.objectmodel.core.ModelElement {

  public static final java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[] {"bi", "transformation", "TransformationRule"};

  public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.TransformationRule";

  public com.sap.ip.bi.core.AggregationKind getAggregation();

  public void setAggregation(com.sap.ip.bi.core.AggregationKind aggregation);

  public boolean isExpert();

  public void setExpert(boolean expert);

  public com.sap.ip.bi.transformation.TransformationRuleType getType();

  public void setType(com.sap.ip.bi.transformation.TransformationRuleType type);

  public com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageType getFieldUsageType();

  public void setFieldUsageType(com.sap.ip.bi.transformation.TransformationRuleSourceFieldUsageType fieldUsageType);

  /**
   * The conversion exit is a reference, not a plain attribute; the
   * TransformationRuleConversionExit association holds the same link, so setting it here and
   * adding it there change one shared state.
   */
  public com.sap.ip.bi.core.ConversionExit getConversionExit();

  public void setConversionExit(com.sap.ip.bi.core.ConversionExit conversionExit);

}
