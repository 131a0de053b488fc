/*
 * Couples one currency translation mode with a chosen target currency and mirrors each change into
 * a provider translation object that the mode creates. The target currency is resolved lazily: on
 * first read, the provider's target currency name is looked up in the owning setting, so the
 * object returned is the shared instance from that setting's currency list. Setting a new currency
 * passes its provider object down and raises a change event. Under new eventing that event is
 * STATE_CHANGED, which a QvCurrencyTranslationSetting holding this translation listens for and
 * raises again.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.currencytranslation;

import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvTargetCurrency;

public class QvCurrencyTranslation extends EventSource implements IQvCurrencyTranslation,
  IObjectProviderAccess {
  private final QvCurrencyTranslationMode mode;
  private final IQvCurrencyTranslationSetting setting;
  // provider object that stores the information for this translation
  private final IProviderQvCurrencyTranslation providerTranslation;
  /**
   * Cached consumer-side target currency. It stays null while the provider reports no target, so
   * each read repeats the lookup.
   */
  private IQvTargetCurrency currency;

  public QvCurrencyTranslation(QvCurrencyTranslationMode mode, IQvCurrencyTranslationSetting setting) {
    this.mode = mode;
    this.setting = setting;
    // create the provider translation object for this mode
    providerTranslation = ((IProviderQvCurrencyTranslationMode)this.mode.getProviderObject()).createTranslation();
  }

  @Override
  public final ISessionAnchor getSessionAnchor() {
    return setting.getQueryView().getSessionAnchor();
  }

  @Override
  public IQvCurrencyTranslationMode getMode() {
    return mode;
  }

  @Override
  public IQvTargetCurrency getTargetCurrency() {
    if (currency == null) {
      final IProviderQvTargetCurrency providerCurrency = providerTranslation.getTargetCurrency();
      if (providerCurrency != null) {
        currency = setting.getCurrency(providerCurrency.getName());
      }
    }
    return currency;
  }

  @Override
  public void setTargetCurrency(IQvTargetCurrency targetCurrency) {
    // Modes with a fixed target currency reject every change.
    if (mode.hasFixTargetCurrency()) {
      throw new UnsupportedOperationException();
    }
    // Compares by identity after lazy resolution, so assigning the current currency again leaves
    // the provider untouched and raises no event.
    if (getTargetCurrency() != targetCurrency) {
      currency = targetCurrency;
      // The currency has to expose its provider object, as QvTargetCurrency does, so that the
      // provider translation can follow the change.
      providerTranslation.setTargetCurrency(((IProviderQvTargetCurrency)((IObjectProviderAccess)currency).getProviderObject()));
      if (QvEventingSwitch.isNewEventingEnabled) {
        raiseEvent(EventTypes.STATE_CHANGED);
      }
      else {
        raiseEvent(EventTypes.RESULT_SET_CHANGED);
      }
    }
  }

  @Override
  public Object getProviderObject() {
    return providerTranslation;
  }
}
