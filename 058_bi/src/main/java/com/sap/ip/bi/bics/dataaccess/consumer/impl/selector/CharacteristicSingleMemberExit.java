/*
 * A members exit that stands for exactly one member. The first getMember call asks the provider
 * exit for its provider member, maps it to a consumer member through the characteristic's
 * getMember and caches that result.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;

public class CharacteristicSingleMemberExit extends
        CharacteristicMembersExit implements ISingleMemberExit {

    /**
     * Member.
     */
    private ICharacteristicMember member;

    /**
     * Constructor.
     * 
     * @param characteristicBase
     * @param providerCustomerExit
     */
    public CharacteristicSingleMemberExit(
            ICharacteristicBase characteristicBase,
            IProviderSingleMemberExit providerCustomerExit) {
        super(characteristicBase, providerCustomerExit);
    }

    /**
     * @see ISingleMemberExit#getMember()
     */
    @Override
    public IInfoObjectMember getMember() {
        if (member == null) {
            IProviderInfoObjectMember providerMember = ((IProviderSingleMemberExit) providerMembersExit)
                    .getMember();
            // A null lookup result leaves the cache empty, so the next call repeats both the
            // provider request and the lookup.
            member = (ICharacteristicMember) ((ICharacteristicBase) getInfoObject())
                    .getMember(providerMember);
        }
        return member;
    }

}
