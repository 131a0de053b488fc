/*
 * Groups a layout's fields with four flags on aggregation, grouping and record counting. Under
 * MergeUtils.isDefault(boolean) each flag is default while false, so only true differs from the
 * default.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: FieldSettings.
 */
public interface FieldSettings extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public com.sap.ip.bi.alv.service.personalization.ccm.model.Field createInFields();

  public boolean getAggregationBeforeItems();

  public boolean getCountRecordsEnabled();

  public java.util.Collection<? extends Field> getFields();

  public boolean getGroupAggregationCollapsed();

  public boolean getGroupAggregationDisplayed();

  public com.sap.tc.cm.ccm.model.api.ICcmItemManager getMOManagerForRole(java.lang.String arg0);
}
