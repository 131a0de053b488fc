/*
 * Represents one hierarchy node as a characteristic member whose node type and level are resolved
 * through the owning hierarchy when it is built. Children and parent are loaded lazily from the
 * hierarchy and then held on the node. A child count of -1 means "not yet known":
 * getChildrenCount, getChildren and setChildren cooperate to fill or reset it. Presentation
 * simplification is delegated to the node type.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.Collections;
import java.util.List;

public class ProviderDtNode extends ProviderDtCharacteristicMember implements IProviderDtNode{

	private final ProviderDtHierarchy hierarchy;
	private final ProviderDtNodeType nodeType;
	
	private int numberOfChildren;
	private List<? extends IProviderDtCharacteristicMember> children;
	private final ProviderDtLevel level;
	private final int parentId;
	private ProviderDtNode parent;
	
	public ProviderDtNode(int sid,
				ProviderDtHierarchy hierarchy,
				int parentId,
				int nodeTypeId,
				int level) {
		// The level lookup runs before the node type check, so a bad level id is not reported by
		// the exception below.
		super(hierarchy.getCharacteristic(), sid);
		this.hierarchy = hierarchy;
		this.nodeType = this.hierarchy.getNodeType(nodeTypeId);
		this.parentId = parentId;
		
		this.level = this.hierarchy.getLevel(level);
		
		if(this.nodeType == null){
			throw new BicsProgrammErrorException("Invalid node type id: " + nodeTypeId);
		}
		
		// -1 marks the count as unknown, so the first getChildrenCount asks the hierarchy.
		this.numberOfChildren = -1;
	}
	
	@Override
	public MemberType getType() {
		return MemberType.HIERARCHY_NODE;
	}

	@Override
	public int getChildrenCount() {
		// Loaded children always win over a cached count, so the count stays in step with the
		// list.
		if(children != null){
			numberOfChildren = children.size();
			return numberOfChildren;
		}

		if(this.numberOfChildren == -1){
			this.numberOfChildren = hierarchy.getChildrenCount(this);
		}

		return numberOfChildren;
	}
	
	void setChildren(List<? extends IProviderDtCharacteristicMember> newMembers){
		this.children = newMembers;
		// The count is reset so that the next read takes it from the new list, not from an earlier
		// hierarchy query.
		numberOfChildren = -1;
	}

	@Override
	public List<? extends IProviderDtCharacteristicMember> getChildren(int drillLevel) {
		// Only negative ids are treated as inner nodes; zero or a positive id returns an empty
		// list without contacting the hierarchy.
		if(this.getId() >= 0){
			//Leaf node has no children
			return Collections.emptyList();
		}
		
		if(this.children == null){
			// The return value is ignored; the field is checked again below, so this call must
			// fill the children (setChildren is the package-level setter), or the node reports
			// none.
			this.hierarchy.getChildren(this, drillLevel);
		}
		
		if(this.children == null){
			return Collections.emptyList();
		}
		
		if(numberOfChildren == -1){
			this.numberOfChildren = this.children.size();
		}
		
		return this.children;
	}

	@Override
	public ProviderDtNodeType getNodeType() {
		return this.nodeType;
	}

	@Override
	public boolean hasParent() {
		// A parent is reported only for a negative parentId; zero or a positive value means the
		// node is a root.
		return this.parentId < 0;
	}

	@Override
	public ProviderDtNode getParent() {
		// The parent is fetched from the hierarchy once and cached; a root always returns null.
		if(hasParent() && this.parent == null){
			this.parent = this.hierarchy.getNode(this.parentId);
		}
		
		return this.parent;
	}

	@Override
	public ProviderDtLevel getLevel() {
		return this.level;
	}
	
	@Override
	protected Presentation simplifyPresentation(Presentation presentation){
		return this.nodeType.simplifyPresentation(presentation);
	}
}
