/*
 * Presents a provider members exit as a member of a characteristic. It takes the characteristic
 * from the superclass's info object and reaches the selector through it. It has no node and no
 * subtype, acts as its own perma object, and has no internal id.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;

public class CharacteristicMembersExit extends MembersExit implements ICharacteristicMember {

	public CharacteristicMembersExit(Characteristic charac, IProviderMembersExit providerMemberExit) {
		super(charac, providerMemberExit);
	}

	public ICharacteristic getCharacteristic() {
		return (ICharacteristic) getInfoObject();
	}

	public ISelector getSelector() {
		return getInfoObject().getSelector();
	}

	public INode getNode() {
		return null;
	}

	public SemanticValueType getSubType() {
		return null;
	}

	public boolean hasSubType() {
		return false;
	}

	@Override
	public ICharacteristicMember retrievePermaObject() {
		// Runs the deprecation manager's check before returning this member.
		DeprecationManager.checkRetrievePermaObject();

		return this;
	}

	/*
	 * The member itself serves as its perma object, so here we just return "this"
	 */
	@Override
	public ICharacteristicMember getPermaObject() {
		return this;
	}

	/**
	 * Always throws UnsupportedOperationException, so callers must not ask an exit for an internal
	 * id.
	 */
	public int getInternalId() {
		throw new UnsupportedOperationException();
	}
}
