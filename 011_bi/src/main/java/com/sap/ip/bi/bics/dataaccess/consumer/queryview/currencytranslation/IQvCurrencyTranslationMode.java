package com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * <p>
 * Represents a way to look up an exchange rate. 
 * </p>
 */
public interface IQvCurrencyTranslationMode extends IObject { 
	
	/**
	 * Creates a currency translation for the query view
	 * for which this translation mode has been created. 
	 */
	IQvCurrencyTranslation createTranslation();
	
	/**
	 * Indicates whether this translation mode
	 * is based on a constant target currency. 
	 */
	public boolean hasFixTargetCurrency();

}
