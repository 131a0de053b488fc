/*
 * Represents one node type of a hierarchy as an attribute container that turns provider hierarchy
 * nodes into consumer Node or StructureNode objects. Instances come from the session's object
 * factory in createNodeType and become usable only after setupNodeType has stored the hierarchy
 * and the provider node type, which most methods read. Member lookups first ask the hierarchy's
 * characteristic and fall back to the inherited container lookup. Identifier lookups also accept
 * node identifiers that carry this node type's name. Visibility changes raise a state-changed
 * event, and state is written out through the session's state DOM serializer.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.base.application.base.IObjectExt;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.AttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.IHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

public class NodeType extends AttributeContainer implements INodeTypeBase {

	protected IHierarchyBase		hierarchy;
	protected IProviderNodeType		providerNodeType;

	private boolean					visible			= true;

	public static INodeTypeBase createNodeType(Hierarchy hierarchy, IProviderNodeType providerNodeType) {

		ISessionAnchor sessionAnchor = hierarchy.getSessionAnchor();
		// The factory is keyed by the hierarchy's session anchor, so the node type lives in the
		// same session as its hierarchy; setupNodeType must run before the object is returned
		// because hierarchy and providerNodeType are still null right after instantiation.
		INodeTypeBase nt = (INodeTypeBase) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor,
				NodeType.class);

		nt.setupNodeType(hierarchy, providerNodeType);

		return nt;
	}

	public final void setupNodeType(IHierarchyBase hierarchy, IProviderNodeType providerNodeType) {

		// The inherited container is set up first with the provider node type and the hierarchy's
		// selector, and only then are the fields this class reads stored.
		setupAttributeContainer(providerNodeType, hierarchy.getSelectorBase());

		this.hierarchy = hierarchy;
		this.providerNodeType = providerNodeType;
	}
	
	@Override
	public IInfoObjectMember createMember(IProviderInfoObjectMember providerMember) {

		// Provider members that are also structure members get a StructureNode, so their selection
		// and keyfigure can be reached; in both branches the member must be an IProviderNode or
		// the cast fails.
		if (providerMember instanceof IProviderStructureMember) {
			return new StructureNode(hierarchy, (IProviderNode) providerMember);
		}

		return new Node(hierarchy, (IProviderNode) providerMember);
	}

	@Override
	public IInfoObjectMember createLiteralMember(IProviderLiteralMember providerLiteralMember) {
		// Node types only create node members; literal members and member exits are not supported
		// here.
		throw new UnsupportedOperationException();
	}

	@Override
	public IInfoObjectMember createMembersExit(IProviderMembersExit providerExit) {
		throw new UnsupportedOperationException();
	}

	@Override
	public IInfoObjectMember createSingleMemberExit(IProviderSingleMemberExit providerExit) {
		throw new UnsupportedOperationException();
	}

	@Override
	public IHierarchy getHierarchy() {
		return hierarchy;
	}

	public boolean isTechnicalNodeType() {
		return providerNodeType.isTechnicalNodeType();
	}

	@Override
	public void clearMemberCache() {
		super.clearMemberCache();
	}

	@Override
	public ICharacteristicMember getMember(IProviderInfoObjectMember providerMember) {

		// A member already known to the hierarchy's characteristic takes precedence; the inherited
		// lookup runs only when that returns null.
		ICharacteristicMember member = hierarchy.getCharacteristicBase().lookupMember(providerMember);

		if (member != null) {
			return member;
		}

		return (ICharacteristicMember) super.getMember(providerMember);
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		// Only a real change is stored and announced, so setting the current value again raises no
		// STATE_CHANGED event.
		if (visible != this.visible) {
			this.visible = visible;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		IStateDomSerializer.FACTORY.instantiateObject(this.getSessionAnchor())
				.serializeNodeType(this, domWriter, mode);
	}

	@Override
	public IInfoObjectMember getMemberByIdentifier(MemberType memberType, String[] components) {
		IInfoObjectMember member = super.getMemberByIdentifier(memberType, components);
		// When the inherited lookup finds nothing for a node identifier, the node type name and
		// member key are read from fixed positions: with four components the name is at index 2
		// and the key at index 3, and with three components they are at indices 1 and 2. For
		// example, {"x","y","REGION","R1"} on a node type named "REGION" resolves to
		// getMember("R1"); a different name or any other length leaves the result null.
		if (member == null && memberType.isNode() && components.length == 4) {
			if (getName().equals(components[2])) {
				return getMember(components[3]);
			}
		} else if (member == null && memberType.isNode() && components.length == 3) {
			if (getName().equals(components[1])) {
				return getMember(components[2]);
			}
		}
		return member;
	}
	@Override
	public int getId() {
		// Only provider node types that implement IObjectExt carry an id; all others report -1.
		if (providerNodeType instanceof IObjectExt) {
			IObjectExt ipo = (IObjectExt) providerNodeType;
			return ipo.getId();
		}
		return -1;
	}

	@Override
	public String toString() {
		return  StateDomConverterServices.getString(this, "NODE_TYPE", 5L);
	}
}
