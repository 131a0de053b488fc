/*
 * Describes one node type of a hierarchy by wrapping a base info object. It delegates name, text,
 * value type and sorting to that object. It keeps a cache of BAENode members keyed by name, filled
 * through addMember, and on a cache miss it asks the hierarchy for the node. Member selection
 * supports single members only; most other member-access methods throw
 * UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderMemberAccessSupportCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAELiteralMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAESingleMember;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BAENodeType extends BAEInfoObject implements IProviderNodeType, IProviderMemberAccessSupport {

	private final BAEHierarchy hierarchy;
	protected final BAEInfoObject infoObject;
	/**
	 * Keyed by BAENode.getName, which is the node id or, when that is null, the unique key; adding
	 * a second node with the same name replaces the first.
	 */
	private final HashMap<String, BAENode> members;
	/**
	 * Starts with member-access sorting as its only entry; supports checks membership with
	 * contains.
	 */
	protected List< CapabilityBase > capabilities = new ArrayList<CapabilityBase>();

	public BAENodeType(BAEHierarchy hierarchy, BAEInfoObject infoObject) {
		// The superclass is built from the wrapped info object's selection object, while names and
		// texts come from the wrapped object itself.
		super(infoObject.getSelectionObject());
		
		this.hierarchy = hierarchy;
		this.infoObject = infoObject;
		this.members = new HashMap<String, BAENode>();
		capabilities.add(ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING);
	}

	public void addMember(BAENode member) {
		members.put(member.getName(), member);
	}

	@Override
	public IProviderHierarchy getHierarchy() {
		return hierarchy;
	}

	public boolean isTechnicalNodeType() {
		return false;
	}

	public String getBaseInfoObjectName() {
		return infoObject.getName();
	}

	@Override
	public ValueType getMemberValueType() {
		return infoObject.getMemberValueType();
	}

	@Override
	public boolean haveMembersText() {
		return infoObject.haveMembersText();
	}

	@Override
	public String getAlternativeName() {
		return infoObject.getAlternativeName();
	}

	@Override
	public String getName() {
		return infoObject.getName();
	}

	@Override
	public String getText() {
		return infoObject.getText();
	}

	@Override
	public boolean hasAlternativeName() {
		// A node type named 0HIER_NODE always claims an alternative name, whatever the wrapped
		// info object says.
		if("0HIER_NODE".equals(this.getName())){
			return true;
		}
		else {
			return infoObject.hasAlternativeName();
		}
	}
	
	public IProviderLiteralMember createPresentationLiteralMember() {
		return new BAELiteralMember(this);
	}

	@Override
	public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
		// Only SINGLE_MEMBER components are created; every other type throws
		// IllegalArgumentException.
		if (componentType == Selection.ComponentType.SINGLE_MEMBER) {
			BAESingleMember singleMember = new BAESingleMember(this);
			return singleMember;
		}
		throw new IllegalArgumentException("Illegal ComponentType " + componentType.getName());
	}

	public IProviderComponentList createSelectionComponentList() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Returns the live map, so changes made by the caller affect later getMember and
	 * hasMemberInCache results.
	 */
	public HashMap<String, BAENode> getMemberCache() {
		return members;
	}

	@Override
	public IProviderInfoObjectMember getMember(String name) {
		IProviderInfoObjectMember providerInfoObjectMember = members.get(name);
		if (providerInfoObjectMember != null) {
			return providerInfoObjectMember;
		}
		providerInfoObjectMember = hierarchy.getNode(infoObject, name, false);
		return providerInfoObjectMember;
	}
	
	/**
	 * Scans every cached node linearly, comparing unique keys, and then falls back to the
	 * hierarchy with the flag set to true. A null key throws a NullPointerException during the
	 * scan if the cache is not empty.
	 */
	public BAENode getMemberByUniqueKey(String nodeUniqueKey) {
		for(Map.Entry<String, BAENode> entry : this.members.entrySet()){
			if(nodeUniqueKey.equals(entry.getValue().getUniqueKeyInHierarchy())){
				return entry.getValue();
			}
		}
		
		return (BAENode) hierarchy.getNode(infoObject, nodeUniqueKey, true);
	}

	/**
	 * A null name always gives false, even though a HashMap could hold a null key.
	 */
	public boolean hasMemberInCache(String name){
		if (name == null) {
			return false;
		}else{
			return members.get(name) != null;	
		}
	}
	
	public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
		throw new UnsupportedOperationException();
	}

	@Override
	public IProviderSorting getMemberAccessSorting() {
		return infoObject.getMemberAccessSorting();
	}
	
	public List getMembers(List names) {
		throw new UnsupportedOperationException();
	}

	public List getMembers() {
		throw new UnsupportedOperationException();
	}

	public List getMembers(int maxMembers) {
		throw new UnsupportedOperationException();
	}

	public List getMembers(IProviderComponent selection) {
		// Delegates with maxMembers of 0, which the two-argument version does not use anyway.
		return getMembers(selection, 0);
	}

	/**
	 * maxMembers is not used, and the result always has exactly one entry from getMember. The
	 * component must be a BAESingleMember, as created by createSelectionComponent.
	 */
	public List getMembers(IProviderComponent selection, int maxMembers) {
		List<IProviderInfoObjectMember> memberList = new ArrayList<IProviderInfoObjectMember>();
		if (selection.getType() == Selection.ComponentType.SINGLE_MEMBER) {
			BAESingleMember singleMember = (BAESingleMember) selection;
			String name = singleMember.getLow().getName();
			IProviderInfoObjectMember member = getMember(name);
			memberList.add(member);
			return memberList;
		}
		throw new IllegalArgumentException("Illegal ComponentType " + selection.getType().getName());
	}

	public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
		throw new UnsupportedOperationException();
	}

	public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
		throw new UnsupportedOperationException();
	}

	public boolean isCompatible(IProviderInfoObject other) {
		throw new UnsupportedOperationException();
	}

	public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Returns the live capability list rather than a copy.
	 */
	public List getSupportedCapabilities() {
		return capabilities;
	}

	public boolean supports (CapabilityBase capability) {
		return capabilities.contains(capability);
	}

	@Override
	public boolean isStructure() {
		throw new UnsupportedOperationException();
	}

	public void onEvent(IEvent event) {
		throw new UnsupportedOperationException();
	}

	@Override
	protected IProviderInfoObjectMember createMember(IBAESqlResultSet rs) {
		throw new UnsupportedOperationException();
	}

	@Override
	protected IProviderInfoObjectMember createMember(String key, String text) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Prints the wrapped info object's name.
	 */
	@Override
	public String toString() {
		return getName();
	}

	/**
	 * After clearing, every getMember call goes to the hierarchy until addMember refills the
	 * cache.
	 */
	public void resetMemberCache() {
		members.clear();
	}
}
