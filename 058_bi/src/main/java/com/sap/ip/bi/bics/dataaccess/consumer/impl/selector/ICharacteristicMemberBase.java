/*
 * Joins the public characteristic member interface with the internal info object member contract;
 * CharacteristicMember implements it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;

public interface ICharacteristicMemberBase extends ICharacteristicMember,
        IInfoObjectMemberBase {
}
