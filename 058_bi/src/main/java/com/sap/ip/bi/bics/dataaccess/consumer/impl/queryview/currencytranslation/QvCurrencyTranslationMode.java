/*
 * Consumer-side view of one provider currency translation mode. Name, alternative name, text and
 * the fixed-target flag are read directly from the provider mode. The setting that created it is
 * kept so that translations built from this mode can resolve target currencies through it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.currencytranslation;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationMode;

public class QvCurrencyTranslationMode implements IQvCurrencyTranslationMode, IObjectProviderAccess {

  private final IProviderQvCurrencyTranslationMode providerMode;
  private final IQvCurrencyTranslationSetting setting;

  public QvCurrencyTranslationMode(IQvCurrencyTranslationSetting setting,
    IProviderQvCurrencyTranslationMode mode) {
    this.providerMode = mode;
    this.setting = setting;
  }

  @Override
  public String getName() {
    return providerMode.getName();
  }

  @Override
  public boolean hasAlternativeName() {
    return providerMode.hasAlternativeName();
  }

  @Override
  public String getAlternativeName() {
    return providerMode.getAlternativeName();
  }

  @Override
  public String getText() {
    return providerMode.getText();
  }

  @Override
  public Object getProviderObject() {
    return providerMode;
  }

  /**
   * Each call builds a new translation, and that translation asks the provider mode to create its
   * own provider translation object.
   */
  @Override
  public IQvCurrencyTranslation createTranslation() {
    return new QvCurrencyTranslation(this, setting);
  }

  @Override
  public boolean hasFixTargetCurrency() {
    return providerMode.hasFixTargetCurrency();
  }
}
