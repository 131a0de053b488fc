package com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvContext;

import java.util.List;

/**
 * <p>
 * Contains the differen currency translations available for a query 
 * and stores the query view's current translation.
 * </p> 
 */
public interface IQvCurrencyTranslationSetting extends IQvContext, IEventSource {
	
	/**
	 * Checks, whether the default currency translation is supported 
	 */
	public boolean supportsDefaultTranslation();
	
	
	/**
	 * Indicates, whether the default target currency is applied.
	 * If false, the source currency is shown.
	 * 
	 * If default currency translation is not supported, an exception is thrown.
	 */
	public boolean getApplyDefaultTranslation();

	/**
	 * Sets, whether the default target currency should be applied.
	 * If true, the default mode is activated as well. 
	 * If false, the source currency is shown.
	 * 
	 * If default currency translation is not supported, an exception is thrown.
	 */
	public void setApplyDefaultTranslation(boolean anApplyDefaultTranslation);
	
	/**
	 * Retrieves a target currency by its key.
	 * @param aCurrencyKey Key of the currency, can be null for the query view's source currency.
	 */
	public IQvTargetCurrency getCurrency(String aCurrencyKey);

	/**
	 * Retrives the currently available currencies.
	 * @return All targetcurrencies in this query views currency translation setting. The list can be empty (unmodifiable list is returned).
	 */
	public IUnmodifiableList<IQvTargetCurrency> getCurrencies();
	
	/**
	 * Retrieves a currency translation mode by its key.
	 * @param aModeKey Key of the translation mode. Can be null for the default translation mode.
	 */
	public IQvCurrencyTranslationMode getTranslationMode(String aModeKey);

	/**
	 * Retrives the currently available translation modes.
	 * The default translation mode (null key), if available, is not part of this list.
	 * @return All translation modes in this query views currency translation setting. The list can be empty (unmodifiable list is returned).
	 */
	public IUnmodifiableList<IQvCurrencyTranslationMode> getTranslationModes();
	
	/**
	 * Retrieves the currency translation modes 
	 * which match the given target currency. 
	 * @param aCurrency The filter target currency, can be null to identify the source currency.
	 */
	public List<IQvCurrencyTranslationMode> getTranslationModes(IQvTargetCurrency aCurrency);
	
	/**
	 * Returns the current currency translation
	 */
	public IQvCurrencyTranslation getTranslation();
	
	/**
	 * Sets the current currency translation.
	 * 
	 * If a constant target currency or the source
	 * currency is set the right translation mode will
	 * be chosen automatically.
	 */
	public void setTranslation(IQvCurrencyTranslation aCurrencyTranslation);
}
