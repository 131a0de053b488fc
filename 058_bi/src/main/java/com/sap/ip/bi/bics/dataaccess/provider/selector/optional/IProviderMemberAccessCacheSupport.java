/*
 * Optional capability that looks up a cached member by its id and a Presentation.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public abstract interface IProviderMemberAccessCacheSupport
{
	public abstract IProviderInfoObjectMember getCachedMember(String id, Presentation presentation);
}
