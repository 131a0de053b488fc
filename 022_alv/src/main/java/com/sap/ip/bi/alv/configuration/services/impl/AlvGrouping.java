package com.sap.ip.bi.alv.configuration.services.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.configuration.api.IAlvColumn;
import com.sap.ip.bi.alv.configuration.api.IAlvTable;
import com.sap.ip.bi.alv.configuration.impl.AlvColumn;
import com.sap.ip.bi.alv.configuration.services.api.AlvSortOrder;
import com.sap.ip.bi.alv.configuration.services.api.IAlvGrouping;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 * Implementation of the IAlvGrouping interface
 */
public class AlvGrouping implements IAlvGrouping {
  private ALVSettings alvSettings = null;
  private IWDNode dataNode = null;
  private IAlvTable alvTable = null;
  private ALVController controller = null;
  /**
   * Class constructor
   * @param alvSettings the ALV setting object
   * @param controller the ALV controller, use for refreshing service
   * @param alvTable the ALV table object
   * @param node the data node from controller context which is bound to the ALV table
   */
  public AlvGrouping(ALVSettings alvSettings, ALVController controller, IAlvTable alvTable, IWDNode node) {
    this.alvSettings = alvSettings;
    this.dataNode = node;
    this.controller = controller; 
    this.alvTable = alvTable;
  }
  /**
   * Set the grouping column. Update alvSettings and refreshes the grouping service
   */
  public void setGroupingColumn(IAlvColumn alvColumn) {
    // The cast means only AlvColumn accessors are accepted; any other IAlvColumn implementation
    // fails with a ClassCastException. Only the column name is stored, so the grouping setting
    // follows the name rather than this accessor object.
    Column column = ((AlvColumn) alvColumn).getColumn();
    alvSettings.setGroupingTableColumnName(column.getColumnName());
    controller.refreshServices();
  }
  /**
   * Get the grouping column from alvSettings
   */
  public IAlvColumn getGroupingColumn() {
    // The grouping column is looked up by the name stored in the settings, so the table resolves
    // the accessor on each call.
    String columnName = alvSettings.getGroupingTableColumnName();
    return alvTable.getColumn(columnName);
  }
  /**
   * Set whether column is groupable. Update alvSettings and refreshes the grouping service
   * @param alvColumn ALV column accessor
   * @param allowed if true then grouping is allowed for the column
   */
  public void setGroupingAllowed(IAlvColumn alvColumn, boolean allowed) {
    Column column = ((AlvColumn) alvColumn).getColumn(); 
    // An accessor without an underlying column is silently ignored, but the services are still
    // refreshed.
    if (column != null) {
      column.setGroupingTableAllowed(allowed);
    }
    controller.refreshServices();
  }
  /**
   * Get whether column is groupable.
   */
  public boolean getGroupingAllowed(IAlvColumn alvColumn) {
    Column column = ((AlvColumn) alvColumn).getColumn();
    if (column != null) {
      return column.getGroupingTableAllowed();
    }
    // A missing column counts as not groupable.
    return false;
  }
  /**
   * Set whether counter is enabled
   * @param enabled if true, then counter is enabled
   */
  public void setCounterEnabled(boolean enabled) {
    alvSettings.setGroupingTableEnableCounter(enabled);
    controller.refreshServices();
  }
  /**
   * Get whether counter is enabled.
   */
  public boolean getCounterEnabled() {
    return alvSettings.getGroupingTableEnableCounter();
  }
  /**
   * Set the grouping position for this column and refresh the list.
   * @param alvColumn ALV column accessor
   * @param position position of the column for grouping
   */  
  public void setPosition(IAlvColumn alvColumn, int position) {
    Column column = ((AlvColumn) alvColumn).getColumn();
    if (column != null) {
      column.setGroupingTablePosition(position);
    }
    // A position change only refreshes the list, not the services as the other setters do.
    controller.refreshList();    
  }
  /**
   * Get the position of a column for grouping. Returns -1 if the column is not available.
   */
  public int getPosition(IAlvColumn alvColumn) {
    Column column = ((AlvColumn) alvColumn).getColumn();
    if (column != null) {
      return column.getGroupingTablePosition();      	
    }
    // A value of -1 marks a missing column, so callers must not use it as an index.
    return -1;
  }
  /**
   * Set the sort order for the grouping. Update java configuration settings and refreshes the grouping service.
   */
  public void setSortOrder(AlvSortOrder sortOrder) {
    // The sort order is stored as the enum ordinal, so reordering the AlvSortOrder constants
    // changes the meaning of stored settings. getSortOrder maps the ordinal back.
    alvSettings.setGroupingTableSortOrder(sortOrder.ordinal());
    controller.refreshServices();
  }
  /**
   * Get the sort order from java configuration settings.
   */
  public AlvSortOrder getSortOrder() {
    int sortOrder = alvSettings.getGroupingTableSortOrder();
    return AlvSortOrder.getSortOrder(sortOrder);
  }

}
