/*
 * Names the column that rows are grouped by and holds an int sort order.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: GroupingTableSettings.
 */
public interface GroupingTableSettings extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public java.lang.String getGroupByColumn();

  public int getSortOrder();
}
