/*
 * Creates the cell kinds of a pivot table: header and data cells with their own types, and
 * scaling, title, twin and select cells as plain pivot cells. The title and twin methods have
 * overloads that take settings and title state, and select cells take an axis plus enabled and
 * visible flags.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.IDataPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.IHeaderPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum.ITitleState;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;

/**
 * Factory for the cells of a pivot table.
 */
public interface IPivotCellFactory {
  public IHeaderPivotCell createHeaderCell();
  public IDataPivotCell createDataCell();
  public IPivotCell createScalingCell();
  public IPivotCell createTitleCell();
  public IPivotCell createTwinCell();
  
  public IPivotCell createTwinCell(IPivotTableSettings settings, ITitleState titleStateColumns, ITitleState titleStateRows);
  public IPivotCell createTitleCell(IPivotTableSettings settings, ITitleState titleState, Axis axis, boolean visible);
  public IPivotCell createSelectCell(Axis axis, boolean enabled, boolean visible);
}
