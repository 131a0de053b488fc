/*
 * Presents a provider members exit as a characteristic member. The characteristic and selector
 * come from the info object held by the MembersExit base. Node and subtype are not provided, and
 * the permanent object is the exit itself. No internal id exists for an exit, so getInternalId
 * throws, unlike CharacteristicMember.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;

public class CharacteristicMembersExit extends MembersExit implements
        ICharacteristicMember {

    /**
     * Constructor.
     * 
     * @param characteristicBase
     * @param providerCustomerExit
     */
    public CharacteristicMembersExit(ICharacteristicBase characteristicBase,
            IProviderMembersExit providerCustomerExit) {
        super(characteristicBase, providerCustomerExit);
    }

    /**
     * @see ICharacteristicMember#getCharacteristic()
     */
    @Override
    public ICharacteristic getCharacteristic() {
        // The constructor accepts only an ICharacteristicBase, which extends ICharacteristic, so
        // this cast holds while getInfoObject returns that object.
        return (ICharacteristic) getInfoObject();
    }

    /**
     * @see ICharacteristicMember#getSelector()
     */
    @Override
    public ISelector getSelector() {
        return getInfoObject().getSelector();
    }

    /**
     * @see ICharacteristicMember#getNode()
     */
    @Override
    public INode getNode() {
        // not implemented
        return null;
    }

    /**
     * @see ICharacteristicMember#getSubType()
     */
    @Override
    public SemanticValueType getSubType() {
        // not implemented
        return null;
    }

    /**
     * @see ICharacteristicMember#hasSubType()
     */
    @Override
    public boolean hasSubType() {
        // not implemented
        return false;
    }

    /**
     * @see IInfoObjectMember#retrievePermaObject()
     */
    @Override
    public ICharacteristicMember retrievePermaObject() {
        DeprecationManager.checkRetrievePermaObject();
        return this;
    }

    @Override
    public ICharacteristicMember getPermaObject() {
        return this;
    }

    @Override
    public int getInternalId() {
        // Callers that key members by internal id must handle exits separately, since this always
        // throws.
        throw new UnsupportedOperationException();
    }

}
