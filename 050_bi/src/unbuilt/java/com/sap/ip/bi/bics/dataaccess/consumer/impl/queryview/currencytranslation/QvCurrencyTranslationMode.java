/*
 * Exposes one provider translation mode to consumers, forwarding names, text and the
 * fixed-target-currency flag to the provider mode. It is also the factory for translations:
 * createTranslation builds a QvCurrencyTranslation bound to this mode and the owning setting,
 * which in turn asks this mode's provider object for a fresh provider translation.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.currencytranslation;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvCurrencyTranslationSetting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationMode;

/**
 * Concrete base implementation of {@link IQvCurrencyTranslationMode}.
 * 
 * This class works as wrapper for the underlying DAP provider implementation.
 */
public class QvCurrencyTranslationMode implements IQvCurrencyTranslationMode, IObjectProviderAccess
{
    /**
     * The wrapped provider mode. It is also returned by getProviderObject, which
     * QvCurrencyTranslation casts to create its provider translation.
     */
    private final IProviderQvCurrencyTranslationMode providerMode;
    /**
     * The owning setting, passed on to every translation so it can resolve currencies by name and
     * reach the query view.
     */
    private final IQvCurrencyTranslationSetting      setting;

    /**
     * Constructs new instance of QvCurrencyTranslationMode with reference to
     * appropriate translation setting.
     * 
     * @param providerMode Reference to the provided translation mode.
     */
    public QvCurrencyTranslationMode(IQvCurrencyTranslationSetting setting,
        IProviderQvCurrencyTranslationMode providerMode)
    {
        this.providerMode = providerMode;
        this.setting = setting;
    }

    @Override
    public String getName()
    {
        return this.providerMode.getName();
    }

    @Override
    public boolean hasAlternativeName()
    {
        return this.providerMode.hasAlternativeName();
    }

    @Override
    public String getAlternativeName()
    {
        return this.providerMode.getAlternativeName();
    }

    @Override
    public String getText()
    {
        return this.providerMode.getText();
    }

    @Override
    public Object getProviderObject()
    {
        return this.providerMode;
    }

    @Override
    public IQvCurrencyTranslation createTranslation()
    {
        // Each call creates a new translation with a new provider translation. The setting calls
        // this both when reading state and when filtering modes by target currency.
        return new QvCurrencyTranslation(this, this.setting);
    }

    @Override
    public boolean hasFixTargetCurrency()
    {
        // When true, translations of this mode throw on setTargetCurrency, and their target
        // currency comes only from the provider.
        return this.providerMode.hasFixTargetCurrency();
    }
}
