/*
 * Wraps a provider characteristic member as a consumer member of a characteristic. Type and
 * subtype come from the provider member, and the selector comes from the characteristic.
 * writeStateIntoDom writes the member as one member node whose attributes and children depend on
 * bits of mode and on the member type. destroy drops both references, so no getter that uses them
 * may be called afterwards.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderInfoObjectMemberSubTypeSupport;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

public class CharacteristicMember extends InfoObjectMember implements ICharacteristicMember, IDestructible {

	protected ICharacteristic characteristic;
	protected IProviderCharacteristicMember providerMember;
	/**
	 * Stays 0 for provider members of the excluded structure result class; every other member gets
	 * an id from the characteristic at construction.
	 */
	protected int memberId;

	public CharacteristicMember(Characteristic charac, IProviderCharacteristicMember provMember) {
		super(charac, provMember);
		this.characteristic = charac;
		this.providerMember = provMember;
		// The superclass has already received the provider member by this point; this check makes
		// a null member fail with a RuntimeException before any id is drawn.
		if (provMember == null) {
			throw new RuntimeException("Assertion: providerMember != null"); //$NON-NLS-1$
		}

		// Compares the exact runtime class name, so a subclass of the excluded class still draws a
		// new id.
		String canoncialName = provMember.getClass().getName();
		// structure member results of the query view get no new member id
		if (!"com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.ProviderQvStructureMemberResult"
				.equals(canoncialName)) {
			this.memberId = charac.getNewMemberId();
		}
	}

	public int getInternalId() {
		return memberId;
	}

	@Override
	public void destroy() {
		characteristic = null;
		providerMember = null;
	}

	public ICharacteristic getCharacteristic() {
		return characteristic;
	}

	public MemberType getType() {
		return providerMember.getType();
	}

	public ISelector getSelector() {
		return characteristic.getSelector();
	}

	public void writeStateIntoDom(IDomWriter w, long mode) {

		w.addNode(SeDomConstants.DOM_MEMBER, getName());
		w.addNodeAttribute("type", getType().getName());

		// The not-compound name is written only when bit 0x800 is set, the member is a plain
		// member and the characteristic is compound. For example, mode 0x804 on a compound
		// characteristic writes it and also writes the text attributes.
		if ((mode & 0x800L) > 0L && getType() == MemberType.MEMBER
				&& characteristic.isCompound()) {
			w.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_NOT_COMPOUND_NAME,
					getValue(Presentation.KEY_NOT_COMPOUND));
		}

		if ((mode & 4L) > 0L) {
			if (hasAlternativeName()) {
				w.addNodeAttribute("alternativeName", getAlternativeName());
			}
			w.addNodeAttribute("text", getText());
		}

		// Compound characteristics write the display key as gisKey and others write the plain key;
		// nothing is written when the characteristic is not GIS enabled.
		if ((mode & 0x400L) > 0L
				&& this.characteristic.getGisType() != com.sap.ip.bi.bics.dataaccess.base.constants.Characteristic.GisType.NOT_ENABLED) {
			if (characteristic.isCompound()) {
				w.addNodeAttribute("gisKey", getValue(Presentation.DISPLAY_KEY));
			}
			else {
				w.addNodeAttribute("gisKey", getValue(Presentation.KEY));
			}
		}
		// mode flag 0x1000000 requests result set and presentation information
		if ((mode & 0x1000000L) > 0L && (this instanceof IQvCharacteristicMember)) {

			// Plain members and server-based formulas write result set information, and a
			// hierarchy node throws BicsProgrammErrorException. Every other type writes only a
			// presentations node holding its text.
			MemberType type = getType();
			if (type == MemberType.MEMBER || type == MemberType.SERVER_BASED_FORMULA) {
				writeResultSetInformationIntoDom(w, mode, getInfoObject());
			}
			else if (type == MemberType.HIERARCHY_NODE) {
				throw new BicsProgrammErrorException();
			}
			else {
				w.addNode(SeDomConstants.DOM_PRESENTATIONS);
				w.addElement(Presentation.TEXT.toString(), getText());
				w.nodeCompleted();
			}
		}

		w.nodeCompleted(); // SeDomConstants.DOM_MEMBER
	}

	public INode getNode() {
		return null;
	}

	public SemanticValueType getSubType() {
		if (providerMember instanceof IProviderInfoObjectMemberSubTypeSupport) {
			return ((IProviderInfoObjectMemberSubTypeSupport) providerMember).getSubType();
		}
		else {
			return null;
		}
	}

	public boolean hasSubType() {
		return (providerMember instanceof IProviderInfoObjectMemberSubTypeSupport);
	}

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
}
