/*
 * Turns a provider single-member exit into the consumer member of its owning characteristic by
 * looking up the provider's member on that characteristic.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;

public class QvCharacteristicSingleMemberExit extends QvCharacteristicMembersExit implements ISingleMemberExit {
	private ICharacteristicMember member;

	/**
	 * The exit must be an IProviderSingleMemberExit, because getMember casts the stored exit to
	 * that type.
	 */
	public QvCharacteristicSingleMemberExit(QvCharacteristic characteristic, IProviderSingleMemberExit providerMembersExit) {
		super(characteristic, providerMembersExit);
	}

	@Override
	public IInfoObjectMember getMember() {
		// Looked up on first call and cached; a null lookup result is not cached, so it is retried
		// on the next call.
		if (member == null) {
			IProviderInfoObjectMember providerMember = ((IProviderSingleMemberExit) providerMembersExit).getMember();
			member = ((QvCharacteristic) getInfoObject()).getMember(providerMember);
		}
		return member;
	}
}
