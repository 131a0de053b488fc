/*
 * Optional capability that lists members exits and finds one by its id.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import java.util.List;

public abstract interface IProviderMemberExitSupport
{
	public abstract List getMembersExits();

	public abstract IProviderMembersExit getMembersExit(String membersExitId);
}
