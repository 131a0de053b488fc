package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

/**
 * A client side access for the result set unit (currency).
 */
public interface IRsCurrencyUnit {

	/**
	 * @return true if there is neither a currency sign nor a unit symbol, otherwise false.
	 */
    boolean isEmpty();
	
	/**
	 * Returns <code>true</code> if some information about currency exists.
	 * 
	 * @return true if there is currency sign, otherwise false.
	 */
    boolean hasCurrency();
	
	/**
	 * Returns <code>true</code> if some information about units exists.
	 * 
	 * @return true if there is unit symbol, otherwise false.
	 */
    boolean hasUnit();
	
	/**
	 * This method checks whether multiple currencies exist or not
	 * 
	 * @return true if multiple currencies exist , otherwise false. 
	 */
    boolean isMixedCurrency();
	
	/**
	 * This method checks whether multiple unit symbols exist or not
	 * 
	 * @return true if multiple unit symbols exist , otherwise false. 
	 */
    boolean isMixedUnit();
	
	/**
	 * Returns the units for this currency unit
	 * 
	 * @return The units.
	 */
    IRsUnitElement[] getUnits();

	/**
	 * Returns the currencies for this currency unit
	 * 
	 * @return The currencies.
	 */
    IRsCurrencyElement[] getCurrencies();

	/**
	 * Checks whether a prefix exists, and returns the currencies and units as prefix and suffix strings.
	 * 
	 * @return empty string if no prefix exists, otherwise the currency and units of the value including the spacing as prefix.
	 */
    String getFormattedCurrencies();

	/**
	 * Formats the data and returns the currencies and units.
	 * 
	 * @return empty string, if no currencies exist, otherwise the currency and units of the value.
	 */
    String getFormatted();
	
	/**
	 * 
	 * @return string with all currencies that are prefixes
	 */
    String getFormattedCurrenciesBeforeNumber();

	/**
	 * Checks whether a suffix exists, and returns the currencies and units as suffix strings.
	 * 
	 * @return empty string if no suffix exists otherwise the currency and units of the value including the spacing as the suffix.
	 * 
	 */
    String getFormattedCurrenciesAfterNumbers();

	/**
	 * Formats the data and returns the units.
	 * 
	 * @return empty string, if no units exist, otherwise the units of the value.
	 */
    String getFormattedUnits();

	/**
	 * Formats the data and returns the currency and unit prefix.
	 * 
	 * @return empty string, if no prefixes exist, otherwise the currency and units of the value.
	 */
    String getPrefix();

	/**
	 * Formats the data and returns the currency and unit sufix.
	 * 
	 * @return empty string, if no sufxes exist, otherwise the currency and units of the value.
	 */
    String getSuffix();
}
