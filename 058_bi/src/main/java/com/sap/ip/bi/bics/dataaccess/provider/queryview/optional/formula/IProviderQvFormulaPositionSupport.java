/*
 * Optional capability to set a parent info-object member; unlike the parent member support, it
 * offers no getter.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public interface IProviderQvFormulaPositionSupport
{
	public abstract void setParentMember(IProviderInfoObjectMember parentMember);
}
