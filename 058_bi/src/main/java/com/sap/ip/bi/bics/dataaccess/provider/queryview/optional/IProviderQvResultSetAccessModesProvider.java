/*
 * Supplies the available result set access modes as an untyped list, along with the default mode
 * and a getter and setter for the current mode.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import java.util.List;

public abstract interface IProviderQvResultSetAccessModesProvider
{
  public abstract List getResultSetAccessModes();
  
  public abstract IProviderQvResultSetAccessMode getDefaultResultSetAccessMode();
  
  public abstract IProviderQvResultSetAccessMode getResultSetAccessMode();
  
  public abstract void setResultSetAccessMode(IProviderQvResultSetAccessMode accessMode);
}
