/*
 * Marks a value whose currency or unit is mixed; isCurrency chooses which. It is never empty, and
 * the currency and unit lists are both empty.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsUnitElement;

class RelRsCurrencyUnitMixed implements IProviderRsCurrencyUnit {
	private final boolean isCurrency;
		
	private static final IProviderRsCurrencyElement[] EMPTY_CURRENCIES = new IProviderRsCurrencyElement[0];
	private static final IProviderRsUnitElement[] EMPTY_UNITS    = new IProviderRsUnitElement[0];
	
	RelRsCurrencyUnitMixed(boolean isCurrency) {
		this.isCurrency = isCurrency;
	}
	
	public boolean isEmpty() {
		return false;
	}

	public boolean hasCurrency() {
		return isCurrency;
	}

	public boolean hasUnit() {
		return !isCurrency;
	}

	public boolean isMixedCurrency() {
		return isCurrency;
	}

	public boolean isMixedUnit() {
		return !isCurrency;
	}
	
	/**
	 * No single element exists for a mixed value, so both lists stay empty.
	 */
	public IProviderRsUnitElement[] getUnits() {
		return EMPTY_UNITS;
	}

	public IProviderRsCurrencyElement[] getCurrencies() {
		return EMPTY_CURRENCIES;
	}
}
