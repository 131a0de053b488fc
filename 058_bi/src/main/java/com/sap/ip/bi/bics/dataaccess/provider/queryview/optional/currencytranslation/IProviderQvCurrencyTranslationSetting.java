/*
 * Currency translation settings for a query view: a default-translation flag with a capability
 * check, the available currencies and modes, and the current translation.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation;

import java.util.List;

public interface IProviderQvCurrencyTranslationSetting
{
	public abstract boolean supportsDefaultTranslation();
	
	public abstract boolean getApplyDefaultTranslation();

	public abstract void setApplyDefaultTranslation(boolean applyDefaultTranslation);

	/**
	 * Raw List, so the element type is not declared here.
	 */
	public abstract List getCurrencies();

	public abstract List<IProviderQvCurrencyTranslationMode> getTranslationModes();

	public abstract IProviderQvCurrencyTranslation getTranslation();

	public abstract void setTranslation(IProviderQvCurrencyTranslation translation);
}
