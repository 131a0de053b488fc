/*
 * Represents the currency or unit of one data cell and also serves as its own single currency or
 * unit element. One constructor takes a member name, where null means the cell mixes values. The
 * other constructor takes the fixed measure string from the info. getName prefers the fixed
 * string, then the info's mixed text when there is no member name, and then the member name. The
 * info decides whether getUnits or getCurrencies returns this object or nothing.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsUnitElement;

public class BAERsCurrencyUnit implements IProviderRsCurrencyUnit, IProviderRsCurrencyElement, IProviderRsUnitElement {

	/**
	 * Zero-length array shared by all instances and returned for cells without a currency.
	 */
	private static IProviderRsCurrencyElement[] empty = new IProviderRsCurrencyElement[0];
	/**
	 * A one-element array holding this instance. It is shared by all calls to getCurrencies, so
	 * callers must not write into it.
	 */
	private final IProviderRsCurrencyElement[] myself;
	BAECurrencyUnitInfo currencyUnitInfo;
	private String memberName;
	private String fixMeasureString;

	// mixed currency unit
	public BAERsCurrencyUnit(String currencyUnitMemberName, BAECurrencyUnitInfo info) {
		this.myself = new IProviderRsCurrencyElement[1];
		this.myself[0] = this;
		memberName = currencyUnitMemberName;
		currencyUnitInfo = info;
	}

	// fix currency unit
	public BAERsCurrencyUnit(BAECurrencyUnitInfo info) {
		this.myself = new IProviderRsCurrencyElement[1];
		this.myself[0] = this;
		fixMeasureString = info.getFixMeasureString();
		currencyUnitInfo = info;
	}

	@Override
	public String getName() {
		if (fixMeasureString != null) {
			return fixMeasureString;
		}
		if (memberName == null) {
			return currencyUnitInfo.getMixedText();
		}
		return memberName;
	}

	@Override
	public String getText() {
		return getName();
	}

	@Override
	public int getPower() {
		return 1;
	}

	@Override
	public boolean displayBeforeNumber() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public boolean hasCurrency() {
		return currencyUnitInfo.isCurrency();
	}

	@Override
	public boolean hasUnit() {
		return currencyUnitInfo.isUnit();
	}

	@Override
	public boolean isMixedCurrency() {
		// A fixed measure is never mixed. Otherwise a currency built with a null member name is
		// mixed: new BAERsCurrencyUnit(null, info) on a currency info returns true.
		if (currencyUnitInfo.isFixMeasure()) {
			return false;
		} else {
			if (currencyUnitInfo.isCurrency()) {
				return memberName == null;
			}
		}

		return false;
	}

	@Override
	public boolean isMixedUnit() {
		if (currencyUnitInfo.isFixMeasure()) {
			return false;
		} else {
			if (currencyUnitInfo.isUnit()) {
				return memberName == null;
			}
		}

		return false;
	}

	@Override
	public IProviderRsUnitElement[] getUnits() {
		if (hasUnit()) {
			// A new array is built on each call, unlike getCurrencies, which returns the shared
			// myself array.
			return new IProviderRsUnitElement[] { this };
		}
		return new IProviderRsUnitElement[0];
	}

	@Override
	public IProviderRsCurrencyElement[] getCurrencies() {
		if (hasCurrency()) {
			return myself;
		} else {
			return empty;
		}
	}
}
