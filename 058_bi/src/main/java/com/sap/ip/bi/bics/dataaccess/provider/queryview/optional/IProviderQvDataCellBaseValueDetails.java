/*
 * Optional data cell details about the base value. One flag guards the value type getter, and a
 * second flag guards the currency-awareness and unit-awareness queries.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional;

import com.sap.ip.bi.base.application.base.ValueType;

public abstract interface IProviderQvDataCellBaseValueDetails
{
  public abstract boolean supportsBaseValueType();
  
  public abstract ValueType getBaseValueType();
  
  public abstract boolean supportsBaseValueCurrencyUnitAwareness();
  
  public abstract boolean isBaseValueCurrencyAware();
  
  public abstract boolean isBaseValueUnitAware();
}
