package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.currencytranslation;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvTargetCurrency;

/**
 * Target currency offered by the backend for currency translation, known by its name and text.
 */
public class ProviderQvTargetCurrency implements IProviderQvTargetCurrency {
    private final String name;
    private final String text;

    public ProviderQvTargetCurrency(String name, String text) {
        this.name = name;
        this.text = text;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public boolean hasAlternativeName() {
        return false;
    }

    @Override
    public String getAlternativeName() {
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
