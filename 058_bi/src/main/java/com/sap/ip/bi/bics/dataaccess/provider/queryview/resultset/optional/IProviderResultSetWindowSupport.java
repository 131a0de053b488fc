/*
 * Declares fetching a window of a result set by first and last column bounds and first and last
 * row bounds.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;

public abstract interface IProviderResultSetWindowSupport
{
  public abstract IProviderResultSet getResultSet(int firstColumn, int lastColumn, int firstRow, int lastRow);
}
