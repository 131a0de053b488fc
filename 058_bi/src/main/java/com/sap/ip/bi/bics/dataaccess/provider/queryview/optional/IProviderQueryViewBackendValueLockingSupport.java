/*
 * Optional provider capability that reports whether backend value locking is supported and whether
 * it is currently active.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

public abstract interface IProviderQueryViewBackendValueLockingSupport
{
  public abstract boolean supportsBackendValueLocking();
  
  public abstract boolean isBackendValueLockingActive();
}
