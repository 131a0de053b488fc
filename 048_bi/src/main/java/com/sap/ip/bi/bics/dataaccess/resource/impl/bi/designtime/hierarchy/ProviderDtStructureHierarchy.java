/*
 * Presents the members of a query structure as a fixed, single-node-type hierarchy. Levels are
 * created eagerly from the maximum level number, while root nodes are collected lazily from
 * structure members without a parent. Member lookups delegate to the structure; selections,
 * capabilities, versions, validity dates and variables are not supported and give empty, null or
 * false answers.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMemberAccessor;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtStructureMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Special hierarchy implementation for structure members
 */
public class ProviderDtStructureHierarchy extends ProviderDtObject implements IProviderDtHierarchy, IProviderDtInfoObjectMemberAccessor<IProviderDtCharacteristicMember>{
	private final ProviderDtStructure structure;
	private final List<ProviderDtStructureLevel> levels;
	private List<ProviderDtStructureMember> roots;
	
	public ProviderDtStructureHierarchy(ProviderDtStructure structure, IRfcStructure metaData, int maxLevel){
		super(metaData);
		this.structure = structure;
		// Levels run from 0 to maxLevel inclusive, so maxLevel 2 gives levels 0, 1 and 2. A
		// maxLevel of -1 gives no levels, and anything lower makes the ArrayList capacity
		// negative, which throws.
		this.levels = new ArrayList<ProviderDtStructureLevel>(maxLevel + 1);
		for(int i = 0; i <= maxLevel; i++){
			levels.add(new ProviderDtStructureLevel(i));
		}
	}
	
	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public String getVersion() {
		return null;
	}

	@Override
	public String getHierarchyName() {
		return structure.getName();
	}

	@Override
	public Date getValidFrom() {
		return null;
	}

	@Override
	public Date getValidTo() {
		return null;
	}

	@Override
	public int getInitialDrillLevel() {
		// The metadata value is reduced by one, so a stored drill level of 1 becomes initial drill
		// level 0.
		return metaData.getInt("STRUCTURE_HRY_DRILL_LEVEL") - 1;
	}

	@Override
	public List<ProviderDtStructureLevel> getLevels() {
		return this.levels;
	}

	@Override
	public boolean isVariableHierarchy() {
		return false;
	}

	@Override
	public ProviderDtVariableHierarchy getVariableHierarchy() {
		return null;
	}

	@Override
	public ProviderDtStructureHierarchy getFixHierarchy() {
		return this;
	}

	@Override
	public List<ProviderDtStructureMember> getRootNodes() {
		// Roots are collected once and cached, so structure members added later never appear here.
		if(this.roots == null){
			this.roots = new ArrayList<ProviderDtStructureMember>(10);
			// Members that report no parent are the roots, kept in the structure's member order.
			for(ProviderDtStructureMember member : this.structure.getMembers()){
				if(!member.hasParent()){
					this.roots.add(member);
				}
			}
		}
		
		return roots;
	}

	@Override
	public List<ProviderDtStructureMember> getNodes(int drillLevel) {
		// The drill level is ignored, the root nodes are always returned
		return this.getRootNodes();
	}

	@Override
	public IProviderDtCharacteristicMember getMember(String name) {
		return this.structure.getMember(name);
	}

	@Override
	public List<? extends IProviderDtCharacteristicMember> getMembers(List<String> names) {
		return this.structure.getMembers(names);
	}

	@Override
	public List<? extends IProviderDtCharacteristicMember> getMembers(int maxMembers) {
		return this.structure.getMembers(maxMembers);
	}

	@Override
	public List<? extends IProviderDtCharacteristicMember> getMembers(IProviderDtComponent selection) {
		// A maxMembers of 0 is passed, but the overload below returns an empty list regardless.
		return getMembers(selection, 0);
	}

	@Override
	public List<? extends IProviderDtCharacteristicMember> getMembers(IProviderDtComponent selection, int maxMembers) {
		//Selections are not supported for structures
		return Collections.emptyList();
	}

	@Override
	public IProviderDtSelectionCapabilities getMemberAccessSelectionCapabilities() {
		return structure.getMemberAccessSelectionCapabilities();
	}

	@Override
	public List<ProviderDtStructure> getNodeTypes() {
		// The structure itself is the only node type.
		return Collections.singletonList(this.structure);
	}

	@Override
	public boolean supports(CapabilityBase capability) {
		// No capability is supported, which matches the empty list from getSupportedCapabilities.
		return false;
	}

	@Override
	public List<ProviderMdHierarchyCapability> getSupportedCapabilities() {
		return Collections.emptyList();
	}

}
