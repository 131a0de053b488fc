/*
 * Declares fourteen no-argument queries on a currency/unit object: two array getters for currency
 * and unit elements, seven String getters for formatted text, prefix and suffix, and five boolean
 * checks. Implementations return these values without being given any input.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsUnitElement;

/**
 * In Java, abstract on an interface and on its methods is implicit, and the methods are public by
 * the same rule, so removing these modifiers changes nothing.
 */
public abstract interface IProviderRsCurrencyUnitMx
{
  public abstract IRsCurrencyElement[] getCurrenciesInternal();

  public abstract String getFormattedInternal();

  public abstract String getFormattedCurrenciesAfterNumbersInternal();

  public abstract String getFormattedCurrenciesBeforeNumberInternal();

  public abstract String getFormattedCurrenciesInternal();

  public abstract String getFormattedUnitsInternal();

  public abstract String getPrefixInternal();

  public abstract String getSuffixInternal();

  public abstract IRsUnitElement[] getUnitsInternal();

  public abstract boolean hasCurrencyInternal();

  public abstract boolean hasUnitInternal();

  public abstract boolean isEmptyInternal();

  public abstract boolean isMixedCurrencyInternal();

  public abstract boolean isMixedUnitInternal();
}
