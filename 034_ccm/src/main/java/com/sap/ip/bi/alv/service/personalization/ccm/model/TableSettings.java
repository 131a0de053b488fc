/*
 * Table display of a layout: design and grid mode from the standard UI library, a display-as
 * string, and int counts of visible rows and scrollable columns.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.model;

/**
 * Personalization data of the list viewer kept by the customizing-model framework: TableSettings.
 */
public interface TableSettings extends com.sap.tc.cm.ccm.model.api.ICcmModelClass {

  public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableDesign getDesign();

  public java.lang.String getDisplayAs();

  public com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableGridMode getGridMode();

  public int getScrollableColumnCount();

  public int getVisibleRows();
}
