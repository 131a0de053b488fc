package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtCharacteristicMember;

/**
 * A node is also a characteristic member, so it can appear in hierarchy member lists. Children are
 * typed as IDtCharacteristicMember, not IDtNode, so check a child before casting. Parent
 * information may be unavailable, so test hasParent instead of relying on getParent returning
 * null.
 */
public interface IDtNode extends IDtCharacteristicMember {

	/**
	 * Returns the name of the node. 
	 * The returned string includes the technical name of the infoobject.
	 */
	public String getNodeName();

	/**
	 * Returns the corresponding dt hierarchy.
	 */
	public IDtHierarchy getHierarchy();

	/**
	 * Returns the hierarchy level of the node. 
	 */
	public IDtLevel getLevel();

	/**
	 * Returns the corresponding dt node type.
	 */
	public IDtNodeType getNodeType();

	/**
	 * Returns the number of children.
	 */
	public int getChildrenCount();

	/**
	 * Returns all children of the node.
	 * The returned list will keep the sorting definition applied for the corresponding dimension.
	 */
	public IUnmodifiableList<? extends IDtCharacteristicMember> getChildren();

	/**
	 * Returns the direct children of the node having the hierarchy level equal to the incoming level.
	 * The returned list will keep the sorting definition applied for the corresponding dimension.
	 */
	public IUnmodifiableList<? extends IDtCharacteristicMember> getChildren(int hierarchyLevel);

	/**
	 * Returns if the parent information is available for a node.
	 */
	public boolean hasParent();

	/**
	 * Returns the parent of a node. If the node has no parent, null is returned.
	 * Use hasParent for verification of parent availability before using getParent.
	 */
	public IDtNode getParent();

}
