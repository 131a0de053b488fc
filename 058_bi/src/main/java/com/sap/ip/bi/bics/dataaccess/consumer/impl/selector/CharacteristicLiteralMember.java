/*
 * Literal member that belongs to a characteristic. The characteristic and its selector come from
 * the stored info object. It has no hierarchy node, no semantic sub type and internal id 0, and it
 * serves as its own permanent object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;

public class CharacteristicLiteralMember extends LiteralMember implements ICharacteristicMember {
	/**
	 * Creates a new CharacteristicLiteralMember
	 * 
	 * @param characteristic
	 * @param providerMember
	 */
	public CharacteristicLiteralMember(ICharacteristicBase characteristic,
			IProviderLiteralMember providerMember) {
		super(characteristic, providerMember);
	}

	/**
	 * Creates a new CharacteristicLiteralMember
	 * 
	 * @param characteristic
	 */
	protected CharacteristicLiteralMember(ICharacteristicBase characteristic) {
		super(characteristic);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember#getCharacteristic()
	 */
	public ICharacteristic getCharacteristic() {
		// The cast relies on both constructors passing a characteristic as the info object.
		return (ICharacteristic) getInfoObject();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember#getSelector()
	 */
	public ISelector getSelector() {
		return getCharacteristic().getSelector();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember#getNode()
	 */
	public INode getNode() {
		// Always null; a literal member sits at no hierarchy node.
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember#getSubType()
	 */
	public SemanticValueType getSubType() {
		// Always null, consistent with hasSubType returning false.
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember#hasSubType()
	 */
	public boolean hasSubType() {
		return false;
	}

	@Override
	public ICharacteristicMember retrievePermaObject() {
		// Runs the deprecation check and then returns this object; getPermaObject returns the same
		// object without the check.
		DeprecationManager.checkRetrievePermaObject();
		return this;
	}

	@Override
	public ICharacteristicMember getPermaObject() {
		return this;
	}

	public int getInternalId() {
		// Always 0 for every literal member.
		return 0;
	}
}
