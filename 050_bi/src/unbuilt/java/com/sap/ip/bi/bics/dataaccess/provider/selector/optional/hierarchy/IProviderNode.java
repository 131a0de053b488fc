package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;

import java.util.List;

/**
 * A node of a hierarchy.
 */
public interface IProviderNode extends IProviderCharacteristicMember
{
	/**
	 * Returns whether this node is a leaf.
	 */
	boolean isLeaf();
	
	/**
	 * Returns the children nodes of this node.
	 * 
	 * @return children nodes
	 */
	List getChildren();
	
	/**
	 * Returns the children nodes of this node.
	 * 
	 * @param maximumNestingLevels -- specifies the maximum depth of nesting the children nodes.
	 * @return children nodes
	 */
	List getChildren(int maximumNestingLevels);
	
	/**
	 * Returns whether this node has a parent.
	 */
	boolean hasParent();
	
	/**
	 * Returns the parent of this node.
	 */
	IProviderNode getParent();
	
	/**
	 * Returns the level of this node.
	 */
	IProviderLevel getLevel();
	
	/**
	 * The node type this node represents
	 * 
	 * @return the node type
	 */	
	IProviderNodeType getNodeType();
}
