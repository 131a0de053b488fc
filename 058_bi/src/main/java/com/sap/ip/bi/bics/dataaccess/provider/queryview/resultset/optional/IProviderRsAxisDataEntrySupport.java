/*
 * Adds to the shared data entry checks a raw list of data entry tuples for an axis and a factory
 * for a new tuple.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsAxisTuple;

import java.util.List;

public abstract interface IProviderRsAxisDataEntrySupport
  extends IProviderRsDataEntrySupport
{
  @SuppressWarnings("rawtypes")
public abstract List getDataEntryTuples();
  
  public abstract IProviderRsAxisTuple createDataEntryTuple();
}
