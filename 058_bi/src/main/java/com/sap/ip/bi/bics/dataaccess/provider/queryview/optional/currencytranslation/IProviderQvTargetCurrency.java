/*
 * A target currency type that adds no members beyond IObject.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.currencytranslation;

import com.sap.ip.bi.base.application.base.IObject;

public interface IProviderQvTargetCurrency extends IObject
{
}
