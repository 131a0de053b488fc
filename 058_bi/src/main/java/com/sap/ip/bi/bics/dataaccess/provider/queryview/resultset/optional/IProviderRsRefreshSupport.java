/*
 * Declares an optional request to reload the data of the result set.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

public abstract interface IProviderRsRefreshSupport
{
  public abstract void refreshData();
}
