/*
 * Resolves the single member of a provider single-member exit to a consumer member on the first
 * request, and caches the result.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;

/**
 * <code>AttributeSingleMemberExit</code> is an <code>ISingleMemberExit</code> implementation,
 * which enhances <code>AttributeMembersExit</code> by a member provided by the provider exit.
 */
public class AttributeSingleMemberExit extends AttributeMembersExit implements ISingleMemberExit
{
	/**
	 * Cached result of getMember; null until the first call resolves it.
	 */
	private IAttributeMember member;

	/**
	 * <code>AttributeSingleMemberExit</code> constructor
	 * @param attribute
	 * @param providerMember
	 */
	public AttributeSingleMemberExit(IAttributeBase attribute, IProviderSingleMemberExit providerMember)
	{
		super(attribute, providerMember);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit#getMember()
	 */
	public IInfoObjectMember getMember()
	{
		if (member == null)
		{
			// The cast relies on providerMembersExit holding the exit given to the constructor,
			// which must be an IProviderSingleMemberExit. The attribute then maps the provider
			// member to its consumer member, and a null result is looked up again on the next
			// call.
			IProviderAttributeMember providerMember =
				(IProviderAttributeMember) ((IProviderSingleMemberExit) providerMembersExit).getMember();
			member = (IAttributeMember) ((IAttributeBase) getAttribute()).getMember(providerMember);
		}
		return member;
	}
}
