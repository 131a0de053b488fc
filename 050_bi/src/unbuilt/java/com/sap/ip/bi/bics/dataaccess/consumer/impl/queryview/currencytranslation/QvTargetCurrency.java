package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.currencytranslation;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation.IQvTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvTargetCurrency;

/**
 * Concrete implementation of {@link IQvTargetCurrency}.
 * 
 * This class works as wrapper for the underlying DAP provider implementation.
 */
public class QvTargetCurrency implements IQvTargetCurrency, IObjectProviderAccess
{
    /**
     * This delegates purely to the provider. The setting creates one wrapper per provider currency
     * and reuses it, so instances are compared by reference.
     */
    private final IProviderQvTargetCurrency providerCurrency;

    /**
     * Constructs new instance of {@link QvTargetCurrency} with reference to
     * appropriate provider currency.
     * 
     * @param providerCurrency Reference to the provider currency.
     */
    public QvTargetCurrency(IProviderQvTargetCurrency providerCurrency)
    {
        this.providerCurrency = providerCurrency;
    }

    @Override
    public String getName()
    {
        return this.providerCurrency.getName();
    }

    @Override
    public boolean hasAlternativeName()
    {
        return this.providerCurrency.hasAlternativeName();
    }

    @Override
    public String getAlternativeName()
    {
        return this.providerCurrency.getAlternativeName();
    }

    @Override
    public String getText()
    {
        return this.providerCurrency.getText();
    }

    @Override
    public Object getProviderObject()
    {
        // QvCurrencyTranslation.setTargetCurrency casts this to IProviderQvTargetCurrency before
        // passing it to the provider.
        return this.providerCurrency;
    }
}
