/*
 * One field's sort setting: an int order, an int position and a group-aggregation flag.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: SortRule.
 */
public interface SortRule extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public boolean getGroupAggregation();

  public int getSortOrder();

  public int getSortPosition();
}
