/*
 * Declares the data entry checks that the cell, axis and tuple element entry interfaces share:
 * flags for new and invalid values, a raw list of messages, an enabled flag and a reset.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import java.util.List;

public abstract interface IProviderRsDataEntrySupport
{
  public abstract boolean hasNewValue();
  
  public abstract boolean hasInvalidValue();
  
  @SuppressWarnings("rawtypes")
public abstract List getInvalidValueMessages();
  
  public abstract boolean isDataEntryEnabled();
  
  public abstract void resetValueCheck();
}
