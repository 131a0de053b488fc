/*
 * Represents a single currency or unit given only by its code string, and serves as its own only
 * element, so no separate element object is needed. The isCurrency flag decides whether the
 * element appears in the currency list or in the unit list.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsUnitElement;

/**
 * A single currency or unit based on its string representation.
 * It contains only this unit or currency in its currencies or units list 
 */
class RelRsCurrencyUnitBasedOnString implements IProviderRsCurrencyUnit, IProviderRsCurrencyElement {
	private final String currencyUnitString;
	private final IProviderRsCurrencyElement[] elements;
	private final boolean isCurrency;
	
	private static final IProviderRsCurrencyElement[] EMPTY_CURRENCIES = new IProviderRsCurrencyElement[0];
	private static final IProviderRsUnitElement[] EMPTY_UNITS    = new IProviderRsUnitElement[0];
	
	RelRsCurrencyUnitBasedOnString(String currencyUnitString, boolean isCurrency) {
		this.currencyUnitString = currencyUnitString;
		this.isCurrency = isCurrency;		
				
		// The one-element array holding this object is what the getter for the matching kind
		// returns.
		elements = new IProviderRsCurrencyElement[1];
		elements[0] = this;
	}
	
	/**
	 * Null and empty codes count as empty, so neither hasCurrency nor hasUnit reports true for
	 * them.
	 */
	public boolean isEmpty() {
		return currencyUnitString == null || currencyUnitString.length() == 0;
	}

	public boolean hasCurrency() {
		return isCurrency && !isEmpty();
	}

	public boolean hasUnit() {
		return !isCurrency && !isEmpty();
	}

	public boolean isMixedCurrency() {
		return false;
	}

	public boolean isMixedUnit() {
		return false;
	}
	
	/**
	 * Returning the currency-element array as a unit array compiles only because
	 * IProviderRsCurrencyElement is a subtype of IProviderRsUnitElement.
	 */
	public IProviderRsUnitElement[] getUnits() {
		if (isCurrency)
			return EMPTY_UNITS;
		else
			return elements;
	}

	public IProviderRsCurrencyElement[] getCurrencies() {
		if (!isCurrency)
			return EMPTY_CURRENCIES;
		else
			return elements;
	}
	
	public boolean displayBeforeNumber() {
		return false;
	}

	public String getName() {
		return currencyUnitString;
	}

	public String getText() {
		return currencyUnitString;
	}

	public int getPower() {
		return 1;
	}
}
