package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation;

import java.util.List;

/**
 * Settings for currency translations available in provider.
 */
public interface IProviderQvCurrencyTranslationSetting {
	
	/**
	 * Supports Default translation
	 * @return
	 */
	boolean supportsDefaultTranslation();
	
	/** 
	 * Returns if default translation applied
	 *	@return	
	 */
	boolean getApplyDefaultTranslation();
	
	/** 
	 * setApplyDefaultTranslation() 
	 *	@param applyDefaultTranslation 
	 */
	void setApplyDefaultTranslation(boolean applyDefaultTranslation);

	/** 
	 * Returns the source currencies 
	 * @return 
	 */
	List getCurrencies();
	
	/** 
	 * Returns translation modes available with provider 
	 * @return 
	 */
	List getTranslationModes();
	
	/** 
	 * Returns last applied currency translation
 	 *	@return	 
	 */
	IProviderQvCurrencyTranslation getTranslation();

	/** 
	 * setTranslation(IProviderQvCurrencyTranslation setting 
	 *	@param currencyTranslation
	 */
	void setTranslation(IProviderQvCurrencyTranslation currencyTranslation);
}
