/*
 * Optional capability holding a parent info-object member, readable and writable.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public interface IProviderQvFormulaParentMemberSupport
{
	public abstract void setParentMember(IProviderInfoObjectMember parentMember);
	public abstract IProviderInfoObjectMember getParentMember();
}
