/*
 * A formula element that holds one query-view characteristic member through a getter and setter.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;

public interface IProviderQvFormulaCharacteristicMember extends IProviderQvFormulaElement
{
	public abstract IProviderQvCharacteristicMember getMember();
	public abstract void setMember(IProviderQvCharacteristicMember member);
}
