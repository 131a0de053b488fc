/*
 * Extends the characteristic members exit with its one provider member, which is resolved into a
 * consumer characteristic member through the owning characteristic.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;

public class CharacteristicSingleMemberExit extends CharacteristicMembersExit implements ISingleMemberExit {

	private ICharacteristicMember member;

	public CharacteristicSingleMemberExit(Characteristic charac, IProviderSingleMemberExit providerSelMemberExit) {
		super(charac, providerSelMemberExit);
	}

	public IInfoObjectMember getMember() {
		// Resolved lazily and cached in member; a null result from the characteristic is not
		// cached, so the lookup repeats on the next call.
		if (member == null) {
			IProviderInfoObjectMember provMember = ((IProviderSingleMemberExit) providerMembersExit).getMember();
			member = (ICharacteristicMember) ((Characteristic) getInfoObject()).getMember(provMember);
		}
		return member;
	}

}
