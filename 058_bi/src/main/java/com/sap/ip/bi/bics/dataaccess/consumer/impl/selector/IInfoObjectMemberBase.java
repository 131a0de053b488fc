/*
 * Internal member contract combining the public info object member with destruction, DOM state
 * writing, object-provider access and session binding, and giving access to the provider member
 * behind it. CharacteristicMember meets it through ICharacteristicMemberBase and keeps its
 * provider member as a field.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public interface IInfoObjectMemberBase extends IInfoObjectMember,
        IDestructible, IStateDomWriter, IObjectProviderAccess,
        ISessionBoundObject {

    /**
     * Returns the associated provider info object member.
     * 
     * @return IProviderInfoObjectMember
     */
    IProviderInfoObjectMember getProviderMember();

}
