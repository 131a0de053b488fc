/*
 * Wraps a provider node type as a design-time attribute container tied to one hierarchy, and turns
 * provider members into design-time members. A member lookup asks the hierarchy's characteristic
 * first and uses the inherited container lookup only if that finds nothing. When a member has to
 * be built, createMember picks a node, a literal member or a node-type member from the provider
 * member's type. Identifier lookups get an extra node path that matches this node type's name
 * inside the identifier components.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNode;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNodeType;

/**
 * Implementation of IDtNodeType.
 */
public class DtNodeType extends DtAttributeContainer<IProviderDtNodeType> implements IDtNodeType {

	/**
	 * Owning hierarchy; every DtNode created here is bound to it, and its characteristic is the
	 * first place getMember looks.
	 */
	private final DtHierarchy hierarchy;

	// QUESTION: should we have an application or is it always the same as the parent's application?
	DtNodeType(DtCube cube, IProviderDtNodeType providerNodeType, DtHierarchy hierarchy) {
		super(cube, providerNodeType);
		this.hierarchy = hierarchy;
	}

	@Override
	public DtHierarchy getHierarchy() {
		return hierarchy;
	}

	@Override
	public boolean isTechnicalNodeType() {
		return providerObject.isTechnicalNodeType();
	}

	@Override
	public IDtInfoObjectMember getMember(IProviderDtInfoObjectMember providerMember) {
		if (providerMember == null) {
			return null;
		} else {

			// A member the hierarchy's characteristic already knows is returned as is; only a null
			// result there lets the inherited lookup run.
			IDtInfoObjectMember member = (hierarchy.getCharacteristic().lookupMember(providerMember));

			if (member != null) {
				return member;
			} else {
				return super.getMember(providerMember);
			}
		}

	}

	@Override
	public IDtInfoObjectMember createMember(IProviderDtInfoObjectMember providerMember) {
		// Dispatch by provider type: nodes become DtNode, literals DtLiteralMember, and anything
		// else is cast to a characteristic member, so another type throws ClassCastException.
		// Unlike getMember, a null providerMember is not checked here.
		if (providerMember.getType().isNode()) {
			return new DtNode(hierarchy, (IProviderDtNode)providerMember);
		} else if (providerMember.getType() == MemberType.LITERAL_MEMBER) {
			return new DtLiteralMember(this, (IProviderDtLiteralMember)providerMember);
		} else {
			return new DtNodeTypeMember(this, (IProviderDtCharacteristicMember)providerMember);
		}
	}

	@Override
	public IDtInfoObjectMember getMemberByIdentifier(MemberType memberType, String[] components) {
		IDtInfoObjectMember member = super.getMemberByIdentifier(memberType, components);

		// Node-only fallback, used when the inherited lookup found nothing. A four-part identifier
		// is matched at index 2 and a three-part one at index 1. If that part equals this node
		// type's name, the next part is the member key. For example, {a, b, thisName, k} calls
		// getMember("k"); other lengths return the inherited result.
		if (member == null && memberType.isNode() && components.length == 4) {
			if (getName().equals(components[2])) {
				return getMember(components[3]);
			}
		} else if (member == null && memberType.isNode() && components.length == 3) {
			if (getName().equals(components[1]))
				return getMember(components[2]);
		}
		return member;
	}
}
