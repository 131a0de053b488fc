/*
 * Declares optional data entry on a result set: reading the set of changed cells, submitting a set
 * of new values with a boolean outcome, and finding a cell by its column and row tuples.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;

import java.util.Set;

public abstract interface IProviderResultSetDataEntrySupport
{
  @SuppressWarnings("rawtypes")
public abstract Set getChangedDataCells();
  
  @SuppressWarnings("rawtypes")
public abstract boolean setNewValues(Set dataCells);
  
  /**
   * Takes tuples instead of the int positions that getDataCell on the base result set uses.
   */
  public abstract IProviderRsDataCell getDataCell(IProviderRsAxisTuple columnTuple, IProviderRsAxisTuple rowTuple);
}
