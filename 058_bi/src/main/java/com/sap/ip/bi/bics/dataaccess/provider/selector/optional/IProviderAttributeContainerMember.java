/*
 * Member of an attribute container that resolves its value for a given attribute into an attribute
 * member.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public abstract interface IProviderAttributeContainerMember
  extends IProviderInfoObjectMember
{
  public abstract IProviderAttributeMember getAttributeMember(IProviderAttribute paramIProviderAttribute);
}
