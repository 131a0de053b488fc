/*
 * Declares the detail drill flow: createDetailAccess builds the request,
 * createCharacteristicContext builds a context for a given characteristic, and getDetails takes
 * the request and returns a separate result set.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderResultSet;

public abstract interface IProviderRsDrillOperationSupport
{
  public abstract IProviderResultSet getDetails(IProviderRsDetailAccess detailAccess);
  
  public abstract IProviderRsDetailAccess createDetailAccess();
  
  public abstract IProviderRsDetailAccessCharacteristicContext createCharacteristicContext(IProviderQvCharacteristic characteristic);
}
