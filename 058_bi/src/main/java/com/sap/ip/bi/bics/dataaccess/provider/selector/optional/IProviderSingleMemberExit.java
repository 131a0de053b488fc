/*
 * Narrows the members exit to a variant that yields one IProviderInfoObjectMember through
 * getMember.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public interface IProviderSingleMemberExit extends IProviderMembersExit
{
  public abstract IProviderInfoObjectMember getMember();
}
