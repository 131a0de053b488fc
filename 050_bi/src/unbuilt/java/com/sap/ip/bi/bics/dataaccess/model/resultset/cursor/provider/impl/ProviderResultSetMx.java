/*
 * Extends ProviderCursor with one IResultSetMx reference that setResultSet stores and getResultSet
 * returns. Both provider factory methods throw UnsupportedOperationException, and
 * activateWindowInternal ignores its four arguments.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsDataCellMx;

public class ProviderResultSetMx extends ProviderCursor
  implements IProviderResultSetMx
{
  /**
   * Null until setResultSet runs; each call replaces it without checks, and getResultSet returns
   * whatever was stored last, null included.
   */
  private IResultSetMx m_resultSet;

  public IResultSetMx getResultSet()
  {
    return this.m_resultSet;
  }

  public void setResultSet(IResultSetMx resultSet)
  {
    this.m_resultSet = resultSet;
  }

  public IProviderRsAxisMx createAxisProvider()
  {
    throw new UnsupportedOperationException();
  }

  public IProviderRsDataCellMx createDataCellProvider()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * The empty body leaves every field untouched whatever window values arrive, negative or zero
   * counts included.
   */
  public void activateWindowInternal(int columnFrom, int rowFrom, int columnCount, int rowCount)
  {
  }
}
