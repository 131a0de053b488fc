/*
 * Optional characteristic capability to check cloning support and to create a clone, either
 * without a name or with a given name.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;

public abstract interface IProviderQvCharacteristicCloningSupport
{
  public abstract boolean supportsCloning();
  
  public abstract IProviderQvCharacteristic createClone();
  
  public abstract IProviderQvCharacteristic createClone(String name);
}
