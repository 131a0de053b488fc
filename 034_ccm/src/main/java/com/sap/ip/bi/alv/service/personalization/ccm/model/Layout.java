/*
 * One stored layout of a personalization unit. It carries an id, a default flag, scope and version
 * values that this interface can only write, and up to six optional settings parts: columns,
 * fields, graphics, grouping table, print and table. Each part follows the same trio: hasX tells
 * whether it is present, getX reads it and createX makes it. A caller that needs a part can check
 * hasX first and call createX when the part is absent.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: Layout.
 */
public interface Layout extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public com.sap.ip.bi.alv.service.personalization.ccm.model.ColumnSettings createColumnSettings();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.FieldSettings createFieldSettings();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.GraphicSettings createGraphicSettings();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.GroupingTableSettings createGroupingTableSettings();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.PrintSettings createPrintSettings();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.TableSettings createTableSettings();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.ColumnSettings getColumnSettings();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.FieldSettings getFieldSettings();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.GraphicSettings getGraphicSettings();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.GroupingTableSettings getGroupingTableSettings();

  public java.lang.String getId();

  /**
   * Under MergeUtils.isDefault(boolean) false is the default, so only a layout marked true
   * differs.
   */
  public boolean getIsDefault();

  public com.sap.tc.cm.ccm.model.api.ICcmItemManager getMOManagerForRole(java.lang.String arg0);

  public com.sap.ip.bi.alv.service.personalization.ccm.model.PrintSettings getPrintSettings();

  public com.sap.ip.bi.alv.service.personalization.ccm.model.TableSettings getTableSettings();

  public boolean hasColumnSettings();

  public boolean hasFieldSettings();

  public boolean hasGraphicSettings();

  public boolean hasGroupingTableSettings();

  public boolean hasPrintSettings();

  public boolean hasTableSettings();

  public void setId(java.lang.String value);

  public void setIsDefault(boolean value);

  public void setScope(java.lang.String value);

  public void setVersion(java.lang.String value);
}
