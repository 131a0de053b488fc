/*
 * A field's stored data rules: an optional sort rule and an optional aggregation rule, each with
 * has, get and create methods, plus a collection of filter rules that countOfFilterRules counts.
 * MergeUtils.getId keys a field by its name and falls back to the id when the name is null or
 * empty.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: Field.
 */
public interface Field extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public int countOfFilterRules();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.AggregationRule createAggregationRule();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.SortRule createSortRule();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.AggregationRule getAggregationRule();

  public java.util.Collection<? extends FilterRule> getFilterRules();

  public java.lang.String getId();

  public com.sap.tc.cm.ccm.model.api.ICcmItemManager getMOManagerForRole(java.lang.String arg0);

  public com.sap.ip.bi.alv.service.personalization.ccm.model.SortRule getSortRule();

  public boolean hasAggregationRule();

  public boolean hasSortRule();

  public void setName(java.lang.String value);
}
