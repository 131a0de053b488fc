/*
 * Root of the ALV settings. It gives access to the table, toolbar, row arrangement, graphics,
 * Excel, sort and filter parts. It also holds five on/off flags, for column selection, global
 * settings, export, print and settings, plus the view type.
 */
package com.sap.ip.bi.alv.configuration.api;

import com.sap.ip.bi.alv.configuration.services.api.IAlvFilter;
import com.sap.ip.bi.alv.configuration.services.api.IAlvRowArrangement;
import com.sap.ip.bi.alv.configuration.services.api.IAlvSort;
import com.sap.ip.bi.alv.configuration.toolbar.api.IAlvToolbar;

public interface IAlvConfiguration
{
  IAlvTable getTable();
  
  IAlvToolbar getToolbar();

  IAlvRowArrangement getRowArrangement();
  
  /**
   * Takes an AlvRowArrangementType; when that type comes from AlvRowArrangementType.getType, an
   * unknown id yields null, which must be checked before this call.
   */
  IAlvRowArrangement createRowArrangement(final AlvRowArrangementType type);

  IAlvGraphics getGraphics();
  
  IAlvExcel getExcel();
  
  IAlvSort getSort();
  
  IAlvFilter getFilter();

  void setColumnSelectionAllowed( final boolean columnSelectionAllowed );

  void setGlobalSettingsAllowed( final boolean globalSettingsAllowed );

  void setExportAllowed( final boolean exportAllowed );
  
  void setPrintAllowed( final boolean printAllowed );
  
  void setSettingsAllowed( final boolean settingsAllowed );
  
  boolean getColumnSelectionAllowed();

  boolean getGlobalSettingsAllowed();

  boolean getExportAllowed();
  
  boolean getPrintAllowed();
  
  boolean getSettingsAllowed();
  
  /**
   * Takes an AlvViewType; a value from AlvViewType.getType is null for an unknown id and needs
   * checking first.
   */
  void setViewType(final AlvViewType type);
  
  AlvViewType getViewType();
}
