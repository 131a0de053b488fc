/*
 * Describes one currency translation mode read from the back end: its name, its text and an
 * optional fixed target currency. createTranslation starts a ProviderQvCurrencyTranslation that
 * points back to this mode and carries that currency. The translation asks hasFixTargetCurrency
 * before it lets its currency change.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.currencytranslation;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslation;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvCurrencyTranslationMode;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvTargetCurrency;

public class ProviderQvCurrencyTranslationMode implements IProviderQvCurrencyTranslationMode {
    private final String name;
    private final String text;
    /**
     * Null when the mode leaves the target currency open; a non-null value makes
     * hasFixTargetCurrency true.
     */
    private final IProviderQvTargetCurrency targetCurrency;
    private final ISessionAnchor m_application;

    public ProviderQvCurrencyTranslationMode(final ISessionAnchor application, final String name, final String text,
                    final IProviderQvTargetCurrency targetCurrency) {
        this.name = name;
        this.text = text;
        this.targetCurrency = targetCurrency;
        m_application = application;
    }

    @Override
    public IProviderQvCurrencyTranslation createTranslation() {
        // Each call returns a new translation; with no fixed currency the translation starts with
        // a null target currency.
        return new ProviderQvCurrencyTranslation(getApplication(), this, this.targetCurrency);
    }

    public ISessionAnchor getApplication() {
        return this.m_application;
    }

    @Override
    public boolean hasFixTargetCurrency() {
        return this.targetCurrency != null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasAlternativeName() {
        // Modes built here carry no alternative name, so getAlternativeName returns null.
        return false;
    }

    @Override
    public String getAlternativeName() {
        return null;
    }

    @Override
    public String getText() {
        return text;
    }

}
