/*
 * Represents a literal member of a characteristic that has no node and no subtype and serves as
 * its own perma object. The public constructor draws an internal id from the characteristic, while
 * the protected one leaves the id at 0.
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

	private int memberId;

	public CharacteristicLiteralMember(Characteristic charac, IProviderLiteralMember literalMemberProvider) {
		super(charac, literalMemberProvider);
		memberId = charac.getNewMemberId();
	}

	/**
	 * Protected constructor for inherited classes
	 */
	protected CharacteristicLiteralMember(Characteristic charac) {
		super(charac);
	}

	public ICharacteristic getCharacteristic() {
		// Throws ClassCastException if the info object is not an ICharacteristic; getSelector
		// relies on this cast too.
		return (ICharacteristic) getInfoObject();
	}

	public ISelector getSelector() {
		return getCharacteristic().getSelector();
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

	/**
	 * Runs the deprecation manager's check first, then returns this member, the same object that
	 * getPermaObject returns.
	 */
	@Override
	public ICharacteristicMember retrievePermaObject() {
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

	public int getInternalId() {
		return memberId;
	}
}
