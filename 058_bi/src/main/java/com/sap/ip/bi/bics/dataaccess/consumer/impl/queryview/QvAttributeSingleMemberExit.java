/*
 * Exit standing for exactly one attribute member: the consumer member is resolved from the
 * provider exit on first request and cached, with query-view behaviour inherited from the members
 * exit.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IAttributeBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;

public class QvAttributeSingleMemberExit extends QvAttributeMembersExit implements ISingleMemberExit {

	public QvAttributeSingleMemberExit(IQvAttributeInternal attribute, IProviderSingleMemberExit providerMembersExit) {
		super(attribute, providerMembersExit);
	}

	public IInfoObjectMember getMember() {
		// The cast of providerMembersExit holds because the constructor accepts only an
		// IProviderSingleMemberExit. If the lookup yields null, the next call tries again.
		if (member == null) {
			final IProviderAttributeMember providerAttributeMember = (IProviderAttributeMember) ((IProviderSingleMemberExit) providerMembersExit).getMember();
			// The attribute maps the provider member to its consumer member, so the exit returns
			// the attribute's member instance, not a new wrapper.
			member = (IAttributeMember) ((IAttributeBase) getAttribute()).getMember(providerAttributeMember);
		}
		return member;
	}

	private IAttributeMember member;
}
