package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsUnitElement;

public class ProviderRsCurrencyUnitEmpty implements IProviderRsCurrencyUnit {

  /**
   * Shared by every instance and returned as is. Because it has length zero, no caller can put
   * anything into it.
   */
  private static IProviderRsUnitElement[] unitElements = new IProviderRsUnitElement[0];

  private static IProviderRsCurrencyElement[] currencyElements = new IProviderRsCurrencyElement[0];

  @Override
  public boolean isEmpty() {
    return true;
  }

  @Override
  public boolean hasCurrency() {
    return false;
  }

  @Override
  public boolean hasUnit() {
    return false;
  }

  @Override
  public boolean isMixedCurrency() {
    return false;
  }

  @Override
  public boolean isMixedUnit() {
    return false;
  }

  @Override
  public IProviderRsUnitElement[] getUnits() {
    return unitElements;
  }

  @Override
  public IProviderRsCurrencyElement[] getCurrencies() {
    return currencyElements;
  }
}
