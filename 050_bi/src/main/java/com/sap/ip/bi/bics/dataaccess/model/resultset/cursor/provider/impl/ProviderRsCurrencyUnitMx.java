/*
 * Implements the currency/unit interface with fourteen methods that each throw
 * UnsupportedOperationException, so no query on an instance returns a value. The class has no
 * fields and relies on the implicit no-argument constructor.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsUnitElement;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsCurrencyUnitMx;

public class ProviderRsCurrencyUnitMx
  implements IProviderRsCurrencyUnitMx
{
  /**
   * The array getters throw as well, so neither an empty array nor null ever comes back from this
   * class.
   */
  public IRsCurrencyElement[] getCurrenciesInternal()
  {
    throw new UnsupportedOperationException();
  }

  public String getFormattedInternal()
  {
    throw new UnsupportedOperationException();
  }

  public String getFormattedCurrenciesAfterNumbersInternal()
  {
    throw new UnsupportedOperationException();
  }

  public String getFormattedCurrenciesBeforeNumberInternal()
  {
    throw new UnsupportedOperationException();
  }

  public String getFormattedCurrenciesInternal()
  {
    throw new UnsupportedOperationException();
  }

  public String getFormattedUnitsInternal()
  {
    throw new UnsupportedOperationException();
  }

  public String getPrefixInternal()
  {
    throw new UnsupportedOperationException();
  }

  public String getSuffixInternal()
  {
    throw new UnsupportedOperationException();
  }

  public IRsUnitElement[] getUnitsInternal()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * The boolean checks throw just as the formatting getters do, so a caller cannot probe
   * hasCurrencyInternal, isEmptyInternal or the mixed checks before formatting. Any such probe has
   * to catch UnsupportedOperationException.
   */
  public boolean hasCurrencyInternal()
  {
    throw new UnsupportedOperationException();
  }

  public boolean hasUnitInternal()
  {
    throw new UnsupportedOperationException();
  }

  public boolean isEmptyInternal()
  {
    throw new UnsupportedOperationException();
  }

  public boolean isMixedCurrencyInternal()
  {
    throw new UnsupportedOperationException();
  }

  public boolean isMixedUnitInternal()
  {
    throw new UnsupportedOperationException();
  }
}
