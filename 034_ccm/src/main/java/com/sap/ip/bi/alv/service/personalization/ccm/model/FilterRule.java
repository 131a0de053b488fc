/*
 * One filter condition: an operator string, untyped low and high values, and an include flag.
 * MergeUtils.isDefault(Object) counts a null, Boolean.FALSE or empty-string value as default.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: FilterRule.
 */
public interface FilterRule extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public java.lang.Object getHighValue();

  public boolean getIncluded();

  public java.lang.Object getLowValue();

  public java.lang.String getOperator();
}
