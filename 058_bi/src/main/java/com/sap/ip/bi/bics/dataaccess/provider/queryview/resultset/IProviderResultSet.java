/*
 * Declares what a provider result set exposes for reading: its state, one axis per Axis constant,
 * and its data cells, either by position or as a list.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;

import java.util.List;

public abstract interface IProviderResultSet
{
  public abstract ResultSet.State getState();
  
  public abstract boolean containsDataCells();
  
  public abstract IProviderRsAxis getAxis(Axis axis);
  
  /**
   * Takes the column before the row, so callers must not swap the two.
   */
  public abstract IProviderRsDataCell getDataCell(int column, int row);
  
  public abstract List<IProviderRsDataCell> getDataCells();
  
  public abstract void clear();
}
