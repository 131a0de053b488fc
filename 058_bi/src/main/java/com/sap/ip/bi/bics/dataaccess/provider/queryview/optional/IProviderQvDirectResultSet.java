/*
 * Optional capability that builds a cursor result set provider directly for the requested
 * query-view result set type.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;

public abstract interface IProviderQvDirectResultSet
{
  public abstract IProviderResultSetMx createCursorResultSetProvider(IQueryView.ResultSetType resultSetType);
}
