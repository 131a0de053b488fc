/*
 * Declares a flag that says whether a data cell has a virtual entry.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

public abstract interface IProviderRsDataCellVirtualEntrySupport
{
  public abstract boolean getHasVirtualEntry();
}
