/*
 * Declares an optional count of data cells as an int.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

public abstract interface IProviderRsSizeSupport
{
  public abstract int getNumberOfDataCells();
}
