/*
 * Extends the attribute members exit with access to its one provider member, which is resolved
 * into a consumer attribute member through the owning attribute.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;

public class AttributeSingleMemberExit extends AttributeMembersExit implements ISingleMemberExit {

	private IAttributeMember member;

	public AttributeSingleMemberExit(Attribute attr, IProviderSingleMemberExit providerSelMemberExit) {
		super(attr, providerSelMemberExit);
	}

	public IInfoObjectMember getMember() {
		// Resolved lazily on the first call and then cached; if the attribute returns null for the
		// provider member, the lookup repeats on the next call.
		if (member == null) {
			IProviderAttributeMember provMember = (IProviderAttributeMember) ((IProviderSingleMemberExit) providerMembersExit)
					.getMember();
			member = (IAttributeMember) ((Attribute) getAttribute()).getMember(provMember);
		}
		return member;
	}

}
