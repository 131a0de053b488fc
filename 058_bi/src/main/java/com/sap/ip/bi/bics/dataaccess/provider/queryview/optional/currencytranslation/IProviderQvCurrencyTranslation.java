/*
 * Holds the target currency of a translation through a paired getter and setter.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation;

public interface IProviderQvCurrencyTranslation
{
	public abstract IProviderQvTargetCurrency getTargetCurrency();

	public abstract void setTargetCurrency(IProviderQvTargetCurrency targetCurrency);
}
