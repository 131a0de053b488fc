/*
 * Members exit that is itself a member and carries its selection as an IProviderComponentList.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;

public abstract interface IProviderMembersExit
  extends IProviderInfoObjectMember
{
	public abstract IProviderComponentList getSelection();
}
