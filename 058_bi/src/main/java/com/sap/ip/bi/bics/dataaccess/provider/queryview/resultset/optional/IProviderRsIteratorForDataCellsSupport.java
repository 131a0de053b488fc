/*
 * Declares iterating over the data cells in a range given by first and last column and first and
 * last row.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;

import java.util.Iterator;

public abstract interface IProviderRsIteratorForDataCellsSupport
{
  public abstract Iterator<IProviderRsDataCell> getDataCellRangeIterator(int firstColumn, int lastColumn, int firstRow, int lastRow);
}
