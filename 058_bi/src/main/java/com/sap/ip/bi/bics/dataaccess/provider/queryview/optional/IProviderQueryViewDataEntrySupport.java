/*
 * Optional provider capability to check data entry support and to read or toggle data entry; the
 * setter returns a boolean.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

public abstract interface IProviderQueryViewDataEntrySupport
{
  public abstract boolean supportsDataEntry();
  
  public abstract boolean isDataEntryEnabled();
  
  public abstract boolean setDataEntryEnabled(boolean enabled);
}
