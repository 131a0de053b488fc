/*
 * Optional hook that synchronizes server state and returns a boolean result.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

public interface IProviderServerSynchronizationSupport
{
  public boolean synchronizeServerState();
}
