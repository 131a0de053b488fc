/*
 * A selectable currency translation mode, an IObject that creates translations and reports whether
 * its target currency is fixed.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation;

import com.sap.ip.bi.base.application.base.IObject;

public interface IProviderQvCurrencyTranslationMode extends IObject
{
	public abstract IProviderQvCurrencyTranslation createTranslation();

	public abstract boolean hasFixTargetCurrency();
}
