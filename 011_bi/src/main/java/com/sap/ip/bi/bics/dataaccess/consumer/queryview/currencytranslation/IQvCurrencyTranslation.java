package com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation;

import com.sap.ip.bi.base.event.IEventSource;

/**
 * <p>
 * Represents the actual translation for each query view.
 * </p>
 */
public interface IQvCurrencyTranslation extends IEventSource {  
	
	/**
	 * Returns the currency translation mode. 
	 * Each mode defines a way to look up an exchange rate
	 */
	public IQvCurrencyTranslationMode getMode();
	
	/**
	 * Returns the target currency
	 */
	public IQvTargetCurrency getTargetCurrency();
	
	/**
	 * Sets the the target currency
	 * 
	 * or null for the source currency
	 */
	public void setTargetCurrency(IQvTargetCurrency aTargetCurrency);

}
