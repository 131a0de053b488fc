/*
 * Extends the result set with flat access to data cells: by a single index, by count through size,
 * and through an iterator.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset;

import java.util.Iterator;

public abstract interface IProviderResultSetExt
  extends IProviderResultSet
{
  public abstract IProviderRsDataCell getDataCell(int index);
  
  public abstract int size();
  
  public abstract Iterator<IProviderRsDataCell> getDataCellsIterator();
}
