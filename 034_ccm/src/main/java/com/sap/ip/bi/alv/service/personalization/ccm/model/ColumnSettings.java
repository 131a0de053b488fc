/*
 * Groups a layout's columns: getColumns reads them and createInColumns makes new ones, which
 * MergeUtils.getId keys by name or, failing that, by id.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: ColumnSettings.
 */
public interface ColumnSettings extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public com.sap.ip.bi.alv.service.personalization.ccm.model.Column createInColumns();

  public java.util.Collection<? extends Column> getColumns();

  public com.sap.tc.cm.ccm.model.api.ICcmItemManager getMOManagerForRole(java.lang.String arg0);
}
