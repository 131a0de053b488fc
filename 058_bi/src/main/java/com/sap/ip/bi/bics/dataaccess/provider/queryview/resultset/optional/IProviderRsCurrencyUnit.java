/*
 * Declares the currency and unit content of a cell: flags for empty, present and mixed values,
 * plus arrays of unit elements and currency elements.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional;

public abstract interface IProviderRsCurrencyUnit
{
  public abstract boolean isEmpty();
  
  public abstract boolean hasCurrency();
  
  public abstract boolean hasUnit();
  
  public abstract boolean isMixedCurrency();
  
  public abstract boolean isMixedUnit();
  
  public abstract IProviderRsUnitElement[] getUnits();
  
  public abstract IProviderRsCurrencyElement[] getCurrencies();
}
