/*
 * Manages currency translation for one query view on top of a provider setting. It exposes the
 * available target currencies and translation modes, holds the translation currently applied, and
 * reports changes as events. Both lists are built lazily on first access, with one wrapper per
 * provider entry, and are then locked; later reads and translations created from its modes
 * therefore share the same instances. The setting listens for STATE_CHANGED on its current
 * translation and raises its own event in response. Which event type it raises follows
 * QvEventingSwitch: STATE_CHANGED under new eventing, otherwise RESULT_SET_CHANGED.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.currencytranslation;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvTargetCurrency;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QvCurrencyTranslationSetting extends EventSource implements
  IQvCurrencyTranslationSetting, IDestructible, IEventListener {

  private IQueryView queryView;
  private IProviderQvCurrencyTranslationSetting providerSetting;
  private IModifiableListBase<IQvTargetCurrency> currencies;
  private IModifiableListBase<IQvCurrencyTranslationMode> modes;
  /**
   * Translation currently applied. This setting is registered as its STATE_CHANGED listener for as
   * long as it is held here.
   */
  private IQvCurrencyTranslation translation;

  public QvCurrencyTranslationSetting(IQueryView queryView,
    IProviderQvCurrencyTranslationSupport provider) {
    this.queryView = queryView;
    this.providerSetting = provider.getCurrencyTranslationSetting();
  }

  @Override
  public final ISessionAnchor getSessionAnchor() {
    return queryView.getSessionAnchor();
  }

  @Override
  public boolean supportsDefaultTranslation() {
    return providerSetting.supportsDefaultTranslation();
  }

  @Override
  public boolean getApplyDefaultTranslation() {
    // Throws UnsupportedOperationException when the provider does not support default translation;
    // setApplyDefaultTranslation checks the same precondition.
    if (supportsDefaultTranslation() == false) {
      throw new UnsupportedOperationException();
    }
    return providerSetting.getApplyDefaultTranslation();
  }

  @Override
  public void setApplyDefaultTranslation(boolean applyDefaultTranslation) {
    if (supportsDefaultTranslation() == false) {
      throw new UnsupportedOperationException();
    }
    // Only a real change reaches the provider and raises an event.
    if (applyDefaultTranslation != getApplyDefaultTranslation()) {
      providerSetting.setApplyDefaultTranslation(applyDefaultTranslation);
      if (QvEventingSwitch.isNewEventingEnabled) {
        raiseEvent(EventTypes.STATE_CHANGED);
      }
      else {
        raiseEvent(EventTypes.RESULT_SET_CHANGED);
      }
    }
  }

  @Override
  public IQvTargetCurrency getCurrency(String name) {
    return getCurrencies().get(name);
  }

  @Override
  public IUnmodifiableList<IQvTargetCurrency> getCurrencies() {
    // Built once, so callers that compare currencies by identity, as
    // getTranslationModes(IQvTargetCurrency) does through translations, always see the same
    // instances.
    if (currencies == null) {
      List<IProviderQvTargetCurrency> providerCurrencies = providerSetting.getCurrencies();
      currencies = ModifiableList.createModifiableList(getSessionAnchor(), providerCurrencies.size());
      for (IProviderQvTargetCurrency currency : providerCurrencies) {
        currencies.add(new QvTargetCurrency(currency));
      }
      currencies.setLocked(true);
    }
    return currencies;
  }

  @Override
  public IQvCurrencyTranslationMode getTranslationMode(String name) {
    // A null or empty name returns null without building the mode list.
    if (name == null || name.length() == 0) {
      return null;
    }
    return getTranslationModes().get(name);
  }

  @Override
  public IUnmodifiableList<IQvCurrencyTranslationMode> getTranslationModes() {
    if (modes == null) {
      List<IProviderQvCurrencyTranslationMode> providerModes = providerSetting.getTranslationModes();
      modes = ModifiableList.createModifiableList(getSessionAnchor(), providerModes.size());
      for (IProviderQvCurrencyTranslationMode mode : providerModes) {
        modes.add(new QvCurrencyTranslationMode(this, mode));
      }
      modes.setLocked(true);
    }
    return modes;
  }

  /**
   * Collects the modes usable with the given currency: every mode without a fixed target, plus
   * each fixed-target mode whose translation resolves to this exact instance. A temporary
   * translation is created for each fixed mode. A null argument matches fixed modes whose provider
   * reports no target currency.
   */
  @Override
  public List<IQvCurrencyTranslationMode> getTranslationModes(IQvTargetCurrency targetCurrency) {
    final ArrayList<IQvCurrencyTranslationMode> result = new ArrayList<>();
    Iterator<IQvCurrencyTranslationMode> modeIterator = getTranslationModes().unmodifiableIterator();
    while (modeIterator.hasNext()) {
      IQvCurrencyTranslationMode mode = modeIterator.next();
      if (mode.hasFixTargetCurrency()) {
        // need to instantiate a translation to find out the fixed target currency
        if (mode.createTranslation().getTargetCurrency() == targetCurrency) {
          result.add(mode);
        }
      }
      else {
        // mode is available for all target currencies
        result.add(mode);
      }
    }
    return result;
  }

  @Override
  public IQvCurrencyTranslation getTranslation() {
    return translation;
  }

  @Override
  public void setTranslation(IQvCurrencyTranslation translation) {
    // Reassigning the same translation does nothing. Otherwise the listener moves from the old
    // translation to the new one, the provider receives the new provider object or null, and one
    // event is raised, also when clearing.
    if (translation != this.translation) {
      if (this.translation != null) {
        this.translation.unregisterEventListener(EventTypes.STATE_CHANGED, this);
      }
      this.translation = translation;
      if (this.translation != null) {
        this.translation.registerEventListener(EventTypes.STATE_CHANGED, this);
        // A non-null translation has to expose its provider object, which QvCurrencyTranslation
        // does.
        providerSetting.setTranslation(((IProviderQvCurrencyTranslation)((IObjectProviderAccess)translation).getProviderObject()));
      }
      else {
        providerSetting.setTranslation(null);
      }
      if (QvEventingSwitch.isNewEventingEnabled) {
        raiseEvent(EventTypes.STATE_CHANGED);
      }
      else {
        raiseEvent(EventTypes.RESULT_SET_CHANGED);
      }
    }
  }

  @Override
  public IQueryView getQueryView() {
    return queryView;
  }

  @Override
  public void destroy() {
    // Drops the cached lists and references before the base class destroy runs.
    currencies = null;
    modes = null;
    providerSetting = null;
    queryView = null;
    super.destroy();
  }

  @Override
  public void onEvent(IEvent event) {
    // Any event delivered here, whatever its type, is raised again as this setting's own change
    // event.
    if (QvEventingSwitch.isNewEventingEnabled) {
      raiseEvent(EventTypes.STATE_CHANGED);
    }
    else {
      raiseEvent(EventTypes.RESULT_SET_CHANGED);
    }
  }

  @Override
  public IQueryView getSelector() {
    return getQueryView();
  }
}
