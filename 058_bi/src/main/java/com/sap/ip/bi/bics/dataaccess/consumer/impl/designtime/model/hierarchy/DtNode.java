/*
 * Represents one hierarchy node as a characteristic member bound to its DtHierarchy. Children,
 * parent, level and node type are fetched from the provider node on each call and mapped back
 * through the hierarchy, which owns the node type and level wrappers. The two identifier forms it
 * builds, node type plus name and the four-part global identifier, are the formats
 * DtHierarchy.getNode and getMemberByIdentifier parse.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtLevel;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNode;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNodeType;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;

import java.util.Collections;
import java.util.List;

/**
 * Represents a hierarchy node.
 */
public class DtNode extends DtCharacteristicMember implements IDtNode
{
	/**
	 * Built on the first call of getGlobalMemberIdentifier and reused afterwards.
	 */
	private String globalIdentifier;
	private final DtHierarchy hierarchy;

	DtNode( DtHierarchy hierarchy, IProviderDtNode member )
	{
		super(hierarchy.getCharacteristic(), member);
		this.hierarchy = hierarchy;
	}

	@Override
	public IDtHierarchy getHierarchy()
	{
		return hierarchy;
	}

	@Override
	public String getNodeName()
	{
		return ComponentSerializer.serialize(getNodeType().getName(), getName());
	}

	@Override
	public String getGlobalMemberIdentifier()
	{
		if (globalIdentifier == null)
		{
			// Four parts in this order: node member type, InfoObject name, node type name, member
			// name; DtHierarchy reads the four-part form in the same order.
			globalIdentifier = ComponentSerializer.serialize(new String[] {
					MemberType.HIERARCHY_NODE.getName(),
					// uses InfoObject name, not long name
					getInfoObject().getName(), getNodeType().getName(), getName() });
		}
		return globalIdentifier;
	}

	@Override
	public int getChildrenCount()
	{
		return ((IProviderDtNode)providerObject).getChildrenCount();
	}

	@Override
	public IUnmodifiableList<DtCharacteristicMember> getChildren()
	{
		// Direct children only, using drill level 1.
		return getChildren(1);
	}

	public IUnmodifiableList<DtCharacteristicMember> getChildren( int drillLevel )
	{
		List<? extends IProviderDtCharacteristicMember> children = ((IProviderDtNode)providerObject)
				.getChildren(drillLevel);
		// A null or empty child list gives an empty list; otherwise the conversion drops children
		// whose node type the hierarchy does not know.
		if (children == null || children.size() == 0)
			return ModifiableList.createEmptyUnmodifiableList();
		return hierarchy.getNodesFromProviderNodes(children);
	}

	@Override
	public boolean hasParent()
	{
		return ((IProviderDtNode)providerObject).hasParent();
	}

	@Override
	public DtNode getParent()
	{
		IProviderDtNode parent = ((IProviderDtNode)providerObject).getParent();
		if (parent == null)
			return null;
		// Reuses the hierarchy's conversion on a one-element list to obtain the parent wrapper.
		return (DtNode)hierarchy.getNodesFromProviderNodes(Collections.singletonList(parent)).get(0);
	}

	@Override
	public DtLevel getLevel()
	{
		IProviderDtLevel providerLevel = ((IProviderDtNode)providerObject).getLevel();

		// Matches by identity with the provider level, building the hierarchy's levels if needed;
		// null when no wrapper holds that provider level.
		for (DtLevel level : hierarchy.getLevels())
		{
			if (level.getProviderLevel() == providerLevel)
				return level;
		}

		return null;
	}

	@Override
	public DtNode getNode()
	{
		return this;
	}

	@Override
	public DtNodeType getNodeType()
	{
		IProviderDtNodeType providerNodeType = ((IProviderDtNode)providerObject).getNodeType();
		// Looked up by name on each call; null if the hierarchy has no node type of that name.
		return hierarchy.getNodeTypes().get(providerNodeType.getName());
	}

	@Override
	protected void getAttributeDisplayString( BiStringBuilder stringBuilder )
	{
		// Appends ", text: display" for each member access attribute of the node type that has a
		// member, so an attribute with text Color and member display Red adds ", Color: Red";
		// attributes without a member are left out.
		List<IDtAttribute> attributes = getNodeType().getMemberAccessAttributes();
		for (IDtAttribute attribute : attributes)
		{
			IDtInfoObjectMember member = getAttributeMember(attribute);
			if (member != null)
			{
				stringBuilder.append(", ").append(attribute.getText()).append(": ")
						.append(member.getDisplayString());
			}
		}
	}
}
