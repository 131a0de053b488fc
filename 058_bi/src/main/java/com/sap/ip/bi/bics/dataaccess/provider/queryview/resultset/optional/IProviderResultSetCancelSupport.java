/*
 * Declares optional cancelling of result set access, with a capability check and a boolean
 * outcome.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

public abstract interface IProviderResultSetCancelSupport
{
  public abstract boolean supportsResultSetAccessCancelling();
  
  public abstract boolean cancelResultSetAccess();
}
