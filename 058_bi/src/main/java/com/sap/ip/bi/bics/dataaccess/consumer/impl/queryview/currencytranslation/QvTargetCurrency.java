/*
 * Wraps one provider target currency for the consumer side and passes name, alternative name and
 * text straight through. getProviderObject returns the wrapped object, which QvCurrencyTranslation
 * passes to its provider translation when this currency is chosen as the target.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.currencytranslation;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvTargetCurrency;

public class QvTargetCurrency implements IQvTargetCurrency, IObjectProviderAccess {
  private final IProviderQvTargetCurrency providerCurrency;

  public QvTargetCurrency(IProviderQvTargetCurrency providerCurrency) {
    this.providerCurrency = providerCurrency;
  }

  @Override
  public String getName() {
    return providerCurrency.getName();
  }

  @Override
  public boolean hasAlternativeName() {
    return providerCurrency.hasAlternativeName();
  }

  @Override
  public String getAlternativeName() {
    return providerCurrency.getAlternativeName();
  }

  @Override
  public String getText() {
    return providerCurrency.getText();
  }

  @Override
  public Object getProviderObject() {
    return providerCurrency;
  }
}
