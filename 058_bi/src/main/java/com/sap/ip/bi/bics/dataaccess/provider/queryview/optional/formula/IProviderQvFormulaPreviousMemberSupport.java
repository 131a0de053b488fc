/*
 * Optional capability holding a previous info-object member, set and read through a matching
 * getter and setter.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public interface IProviderQvFormulaPreviousMemberSupport
{
	public abstract void setPreviousMember(IProviderInfoObjectMember previousMember);
	public abstract IProviderInfoObjectMember getPreviousMember();
}
