/*
 * Gives the name-and-text base the target currency interface IProviderQvTargetCurrency. Name and
 * text are fixed at construction, and toString prints only the name.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.currencytranslation;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation.IProviderQvTargetCurrency;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ProviderSimpleObject;

/**
 * Target currency offered by the backend for currency translation, known by its name and text.
 */
public class ProviderQvTargetCurrency extends ProviderSimpleObject implements IProviderQvTargetCurrency {

    public ProviderQvTargetCurrency(String name, String text) {
        super(name, text);
    }
}
