/*
 * Pairs shared currency or unit info with the exponent read from a CUDIM row's EXP column. Name,
 * text and placement come from the info, and getPower returns the exponent.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyElement;

public class ProviderRsCurrencyUnitElement implements IProviderRsCurrencyElement
{

  private final ProviderRsCurrencyUnitInfo currencyUnitInfo;
  private final int power;

  ProviderRsCurrencyUnitElement(
      ProviderRsCurrencyUnitInfo currencyUnitInfo,
      int power)
  {
    this.currencyUnitInfo = currencyUnitInfo;
    this.power = power;
  }

  public boolean displayBeforeNumber()
  {
    return currencyUnitInfo.displayBeforeNumber();
  }

  public String getName()
  {
    return currencyUnitInfo.getName();
  }

  public String getText()
  {
    return currencyUnitInfo.getText();
  }

  public int getPower()
  {
    return power;
  }
}
