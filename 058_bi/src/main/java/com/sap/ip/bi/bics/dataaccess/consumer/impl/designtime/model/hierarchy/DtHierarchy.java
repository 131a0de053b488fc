/*
 * Exposes a fixed hierarchy of one characteristic at design time by wrapping a provider hierarchy.
 * Levels, node types, both sortings, member access mode support and selection capabilities are
 * each built on first use and then kept in fields, so later calls return the same objects.
 * Provider nodes become DtNode objects by looking up their DtNodeType by name and asking it for
 * the member, while plain members go through the characteristic. Node identifiers are split with
 * ComponentSerializer and must follow the layouts DtNode writes in getNodeName and
 * getGlobalMemberIdentifier.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.DesignTime;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtMemberAccessSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtNode;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtInfoObjectMemberAccessorModeSupport;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection.DtComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSorting;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSortingSupport;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtLevel;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNode;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Represents a fixed hierarchy from InfoObject meta data.
 */
public class DtHierarchy extends DtHierarchyBase<IProviderDtHierarchy> implements IDtHierarchy
{
	/**
	 * Read by supports; the constructor fills it with both sorting capabilities, and
	 * getCapabilities hands out this same list.
	 */
	protected List<DesignTime.DesignTimeCapability> capabilities;

	/** The characteristic of this hierarchy. */
	private final DtCharacteristic characteristic;

	/**
	 * Null until getLevels first runs, which fills it together with maximumLevel.
	 */
	private IModifiableListBase<DtLevel> levels;

	/**
	 * Null until getNodeTypes first runs; afterwards node types are found in it by name whenever
	 * provider nodes are converted.
	 */
	private IModifiableListBase<DtNodeType> nodeTypes;

	/**
	 * Created on first use by getMemberAccessModeSupport; all four member access mode methods go
	 * through this one instance.
	 */
	private DtInfoObjectMemberAccessorModeSupport modeSupport;

	/**
	 * Stays null while the provider does not implement IProviderDtSortingSupport.
	 */
	private DtSorting sorting;

	private DtSorting runtimeSorting;

	/**
	 * Level with the highest level number, set only as a side effect of getLevels.
	 */
	private DtLevel maximumLevel;

	private DtSelectionCapabilities memberAccessSelectionCapabilities;

	public DtHierarchy( IProviderDtHierarchy providerHierarchy, DtCharacteristic characteristic )
	{
		super(providerHierarchy);
		this.characteristic = characteristic;

		capabilities = new ArrayList<>();
		// use all sorting capabilities
		capabilities.add(DesignTime.SortingCapability.SORTING);
		capabilities.add(DesignTime.SortingCapability.RUNTIME_SORTING);
	}

	// ---------------------------------------------------------------------
	// From IDtHierarchy - Capabilities
	// ---------------------------------------------------------------------

	@Override
	public String getHierarchyName()
	{
		return providerObject.getHierarchyName();
	}

	@Override
	public boolean isTimeDependent()
	{
		return providerObject.supports(ProviderMdHierarchyCapability.IS_TIME_DEPENDENT);
	}

	@Override
	public boolean hasValidityTimeSpan()
	{
		return providerObject.supports(ProviderMdHierarchyCapability.HAS_VALIDITY_TIME_SPAN);
	}

	@Override
	public Date getValidFrom()
	{
		// The provider dates are read only when it reports a validity time span; otherwise null is
		// returned without asking the provider.
		if (hasValidityTimeSpan())
			return providerObject.getValidFrom();
		return null;
	}

	@Override
	public Date getValidTo()
	{
		if (hasValidityTimeSpan())
			return providerObject.getValidTo();
		return null;
	}

	@Override
	public boolean supportsNoneUniqueLeaves()
	{
		return providerObject.supports(ProviderMdHierarchyCapability.NONE_UNIQUE_LEAVES);
	}

	@Override
	public int getInitialDrillLevel()
	{
		return providerObject.getInitialDrillLevel();
	}

	@Override
	public boolean supportsMemberAccessModes()
	{
		return true;
	}

	/**
	 * @return The DtInfoObjectMemberAccessorModeSupport.
	 */
	private DtInfoObjectMemberAccessorModeSupport getMemberAccessModeSupport()
	{
		// The provider hierarchy must implement IProviderMemberAccessModeSupport, or this cast
		// throws ClassCastException on first use.
		if (modeSupport == null)
		{
			modeSupport = new DtInfoObjectMemberAccessorModeSupport(
					(IProviderMemberAccessModeSupport)providerObject);
		}
		return modeSupport;
	}

	@Override
	public IUnmodifiableList<? extends IMemberAccessMode> getSupportedMemberAccessModes()
	{
		return getMemberAccessModeSupport().getSupportedMemberAccessModes();
	}

	@Override
	public IMemberAccessMode getDefaultMemberAccessMode()
	{
		return getMemberAccessModeSupport().getDefaultMemberAccessMode();
	}

	@Override
	public IMemberAccessMode getMemberAccessMode()
	{
		return getMemberAccessModeSupport().getMemberAccessMode();
	}

	@Override
	public void setMemberAccessMode( final IMemberAccessMode mode )
	{
		getMemberAccessModeSupport().setMemberAccessMode(mode);
	}

	@Override
	public DtSorting getRuntimeSorting()
	{
		// Built only when the provider implements IProviderDtSortingSupport; otherwise null is
		// returned and the check repeats on every call.
		if (runtimeSorting == null && providerObject instanceof IProviderDtSortingSupport)
		{
			IProviderDtSorting providerSorting = ((IProviderDtSortingSupport)providerObject).getRuntimeSorting();
			runtimeSorting = new DtSorting(getCharacteristic(), providerSorting);
		}
		return runtimeSorting;
	}

	@Override
	public IDtMemberAccessSorting getMemberAccessSorting()
	{
		// Same lazy pattern as getRuntimeSorting, but wrapping the provider's regular sorting.
		if (sorting == null && providerObject instanceof IProviderDtSortingSupport)
		{
			IProviderDtSorting providerSorting = ((IProviderDtSortingSupport)providerObject).getSorting();
			sorting = new DtSorting(getCharacteristic(), providerSorting);
		}
		return sorting;
	}

	@Override
	public DtSelectionCapabilities getMemberAccessSelectionCapabilities()
	{
		// Wraps the provider's capabilities once; later calls return the cached wrapper.
		if (memberAccessSelectionCapabilities == null)
			memberAccessSelectionCapabilities = new DtSelectionCapabilities(
					providerObject.getMemberAccessSelectionCapabilities());
		return memberAccessSelectionCapabilities;
	}

	// ---------------------------------------------------------------------
	// From IDtHierarchy - Nodes and Node Types
	// ---------------------------------------------------------------------

	@Override
	public IUnmodifiableList<? extends IDtInfoObjectMember> getMembers()
	{
		// The cast selects the IDtComponent overload, so a null component means no selection and
		// the call ends at the provider's unfiltered member query.
		return getMembers((IDtComponent)null);
	}

	DtCharacteristic getCharacteristic()
	{
		return characteristic;
	}

	/**
	 * Returns null when the provider has no levels, since only getLevels assigns the field.
	 */
	public DtLevel getMaximumLevel()
	{
		getLevels(); // ensure levels are initialized
		return maximumLevel;
	}

	@Override
	public IModifiableListBase<DtLevel> getLevels()
	{
		if (levels == null)
		{
			List<? extends IProviderDtLevel> providerLevels = providerObject.getLevels();
			levels = ModifiableList.<DtLevel> createModifiableList(getCharacteristic()
					.getApplication().getSessionAnchor(), providerLevels.size());

			for (IProviderDtLevel providerLevel : providerLevels)
			{
				DtLevel level = new DtLevel(providerLevel);
				levels.add(level);

				// Keeps the level with the greatest number; on equal numbers the first one stays.
				// Example: provider levels numbered 1, 3, 2 leave maximumLevel at the level
				// numbered 3.
				if (maximumLevel == null || maximumLevel.getLevelNumber() < level.getLevelNumber())
					maximumLevel = level;
			}
		}
		return levels;
	}

	/**
	 * A fixed hierarchy has no variable counterpart and answers as its own fixed hierarchy.
	 */
	@Override
	public boolean isVariableHierarchy()
	{
		return false;
	}

	@Override
	public DtVariableHierarchy getVariableHierarchy()
	{
		return null;
	}

	@Override
	public DtHierarchy getFixHierarchy()
	{
		return this;
	}

	@Override
	public IUnmodifiableList<DtCharacteristicMember> getRootNodes()
	{
		return getNodesFromProviderNodes(providerObject.getRootNodes());
	}

	@Override
	public IUnmodifiableList<DtCharacteristicMember> getNodes( int drillLevel )
	{
		return getNodesFromProviderNodes(providerObject.getNodes(drillLevel));
	}

	/**
	 * Converts provider members into design-time members in provider order and is also used by
	 * DtNode for children and parent.
	 */
	IUnmodifiableList<DtCharacteristicMember> getNodesFromProviderNodes( List<? extends IProviderDtCharacteristicMember> providerNodes )
	{
		// Empty input returns an empty unmodifiable list without building node types.
		if (providerNodes.size() == 0)
			return ModifiableList.createEmptyUnmodifiableList();

		IModifiableListBase<DtCharacteristicMember> nodes =
			ModifiableList.<DtCharacteristicMember> createModifiableList(
					characteristic.getApplication().getSessionAnchor(), providerNodes.size());
		// Remembers the previous provider node type, compared by identity, so a run of nodes
		// sharing one type object needs only one name lookup.
		IProviderDtNodeType lastProviderNodeType = null;
		DtNodeType nodeType = null;
		for (IProviderDtCharacteristicMember providerMember : providerNodes)
		{
			// Nodes are created through their node type; every other member is resolved by the
			// characteristic.
			if (providerMember.getType().isNode())
			{
				IProviderDtNode providerNode = (IProviderDtNode)providerMember;
				IProviderDtNodeType providerNodeType = providerNode.getNodeType();
				if (providerNodeType != lastProviderNodeType)
				{
					// A node type name unknown to getNodeTypes yields null and such nodes are
					// skipped, so the result can be shorter than the input.
					nodeType = getNodeTypes().get(providerNodeType.getName());
					lastProviderNodeType = providerNodeType;
				}
				if (nodeType != null)
				{
					DtNode node = (DtNode)nodeType.getMember(providerNode);
					nodes.add(node);
				}
			}
			else
				nodes.add((DtCharacteristicMember)characteristic.getMember(providerMember));
		}
		// Locked before returning, so callers receive a read-only list.
		nodes.setLocked(true);
		return nodes;
	}

	@Override
	public IDtNode getNode( String nodeName )
	{
		// Expects exactly two components, node type name then member name, as DtNode.getNodeName
		// serializes them; any other count or an unknown node type gives null.
		String[] components = ComponentSerializer.deserialize(nodeName);
		if (components.length == 2)
		{
			DtNodeType nodeType = getNodeTypes().get(components[0]);
			if (nodeType != null)
				return (IDtNode)nodeType.getMember(components[1]);
		}
		return null;
	}

	/**
	 * <b>SHOULD NOT BE USED IN APPS</b>. Use {@link #getNode(String)} instead.
	 * @param nodeTypeName Node type name.
	 * @param memberName Member name.
	 * @return The hierarchy node of the specified parameters. Returns null if node cannot be found.
	 */
	IDtNode getNode( String nodeTypeName, String memberName )
	{
		// Same lookup as getNode(String) with the two parts already separated; null when the node
		// type is unknown.
		DtNodeType nodeType = getNodeTypes().get(nodeTypeName);
		if (nodeType != null)
			return (IDtNode)nodeType.getMember(memberName);
		return null;
	}

	@Override
	public IUnmodifiableList<DtNodeType> getNodeTypes()
	{
		// Built once; when the provider returns null the field holds an empty unmodifiable list,
		// so every name lookup on it finds nothing.
		if (nodeTypes == null)
		{
			List<? extends IProviderDtNodeType> providerNodeTypes = providerObject.getNodeTypes();
			if (providerNodeTypes == null)
				nodeTypes = ModifiableList.<DtNodeType> createEmptyUnmodifiableList();
			else
			{
				nodeTypes = ModifiableList.<DtNodeType> createModifiableList(
						characteristic.getApplication().getSessionAnchor(), providerNodeTypes.size());
				for (IProviderDtNodeType providerNodeType : providerNodeTypes)
				{
					DtNodeType nodeType = new DtNodeType(characteristic.getCube(), providerNodeType, this);
					nodeTypes.add(nodeType);
				}
			}
		}
		return nodeTypes;
	}

	// ---------------------------------------------------------------------
	// IDtHierarchy: delegates to characteristic
	// ---------------------------------------------------------------------

	@Override
	public IDtCharacteristicMember getMember( String name )
	{
		return characteristic.getMember(name);
	}

	@Override
	public IDtCharacteristicMember getMember( String name, Presentation presentation )
	{
		return characteristic.getMember(name, presentation);
	}

	@Override
	public IUnmodifiableList<? extends IDtCharacteristicMember> getMembers( List<String> names )
	{
		return characteristic.getMembers(names);
	}

	@Override
	public IUnmodifiableList<IDtInfoObjectMember> getMembers( IDtComponent component )
	{
		return getMembers(component, -1);
	}

	@Override
	public IUnmodifiableList<IDtInfoObjectMember> getMembers( IDtComponent component, int maxMembers )
	{
		List<? extends IProviderDtCharacteristicMember> providerMembers;
		// Without a component, the provider returns members limited only by maxMembers.
		if (component == null)
			providerMembers = providerObject.getMembers(maxMembers);
		else
		{
			// Single member check, we can use our own InfoObject directly
			if (component.isSingleMemberSelection()
					&& ((Object)component.getInfoObject()).equals(characteristic))
			{
				// Only plain members and server-based formulas take this shortcut and come back as
				// a one-element list without a provider call; other single members fall through to
				// the provider query.
				IDtInfoObjectMember member = component.getSingleMember();
				if (member.getType() == MemberType.MEMBER
						|| member.getType() == MemberType.SERVER_BASED_FORMULA)
					return ModifiableList.<IDtInfoObjectMember> createModifiableList(
							characteristic.getApplication().getSessionAnchor(),
							new ArrayList<>(Collections.singleton(member)));
			}
			// Any other component must be a DtComponent, because its provider object is what the
			// provider query takes; another implementation fails the cast.
			IProviderDtComponent providerComponent = ((DtComponent)component).getProviderObject();
			providerMembers = providerObject.getMembers(providerComponent, maxMembers);
		}
		return getMembersFromProviderMembers(providerMembers);
	}

	private IUnmodifiableList<IDtInfoObjectMember> getMembersFromProviderMembers( final List<? extends IProviderDtCharacteristicMember> providerMembers )
	{
		// Each provider member goes through getMember; a hierarchy node whose node type is unknown
		// adds a null entry here, whereas getNodesFromProviderNodes skips it.
		final IModifiableListBase<IDtInfoObjectMember> result = ModifiableList
				.<IDtInfoObjectMember> createModifiableList(
						characteristic.getApplication().getSessionAnchor(), providerMembers.size());
		for (IProviderDtCharacteristicMember loopMember : providerMembers)
		{
			IProviderDtCharacteristicMember providerMember = loopMember;
			IDtInfoObjectMember member = getMember(providerMember);
			result.add(member);
		}
		return result;
	}

	private IDtInfoObjectMember getMember( IProviderDtCharacteristicMember providerMember )
	{
		// Anything but a hierarchy node is resolved by the characteristic; nodes look up their
		// node type by name on every call, without the run caching of getNodesFromProviderNodes.
		if (providerMember.getType() != MemberType.HIERARCHY_NODE)
			return characteristic.getMember(providerMember);

		DtNodeType nodeType = getNodeTypes().get(
				((IProviderDtNode)providerMember).getNodeType().getName());
		if (nodeType == null)
			return null;
		return nodeType.getMember(providerMember);
	}

	@Override
	public IUnmodifiableList<? extends IDtCharacteristicMember> getMembers( int maxMembers )
	{
		return characteristic.getMembers(maxMembers);
	}

	@Override
	public IDtInfoObjectMember getMemberByIdentifier( final String identifier )
	{
		// The first component names the member type; an empty result or an unknown type name gives
		// null.
		final String[] components = ComponentSerializer.deserialize(identifier);
		if (components.length == 0)
			return null;
		MemberType memberType = MemberType.get(components[0]);
		if (memberType == null)
			return null;

		return getMemberByIdentifier(memberType, components);
	}

	@Override
	public IDtInfoObjectMember getMemberByIdentifier( MemberType memberType, String[] components )
	{
		return getMemberByIdentifierInternal(memberType, components);
	}

	/**
	 * Internal implementation of member by identifier.
	 *
	 * @param memberType Type of member.
	 * @param components Deserialized identifier components.
	 * @return The InfoObject member matched by the parameters. Returns null if member not found.
	 */
	private IDtInfoObjectMember getMemberByIdentifierInternal( MemberType memberType, String[] components )
	{
		Object result = null;

		// Node identifiers come in two layouts: four components as
		// DtNode.getGlobalMemberIdentifier writes them (type, InfoObject name, node type, member),
		// or three without the InfoObject name. Example: components type, N, M resolve as
		// getNode(N, M); any other length leaves null.
		if (memberType.isNode() && memberType.isNode())
		{
			if (components.length == 4)
				// identifier includes the InfoObject name
				result = getNode(components[2], components[3]);
			else if (components.length == 3)
				// identifier without the InfoObject name
				result = getNode(components[1], components[2]);
		}
		else
		{
			// Every other member type is resolved by the characteristic.
			result = characteristic.getMemberByIdentifier(memberType, components);
		}
		return (IDtInfoObjectMember)result;
	}

	@Override
	public boolean supports( final DesignTime.DesignTimeCapability capability )
	{
		// Checks the list filled in the constructor, so both sorting capabilities report true
		// unless a caller changes the list returned by getCapabilities.
		return capabilities.contains(capability);
	}

	public List<? extends DesignTime.DesignTimeCapability> getCapabilities()
	{
		return capabilities;
	}
}
