/*
 * Entry point for currency translation: a capability check and access to the setting object.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation;

public interface IProviderQvCurrencyTranslationSupport
{
	public abstract boolean supportsCurrencyTranslation();

	public abstract IProviderQvCurrencyTranslationSetting getCurrencyTranslationSetting();
}
