/*
 * Single flag telling whether data entry is enabled for a data cell.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

public abstract interface IProviderQvDataCellEntryEnabled
{
  public abstract boolean isDataEntryEnabled();
}
