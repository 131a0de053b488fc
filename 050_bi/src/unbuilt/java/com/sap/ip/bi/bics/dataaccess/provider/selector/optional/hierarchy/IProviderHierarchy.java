package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;

import java.util.Date;
import java.util.List;

/**
 * Represents a hierarchy on a characteristic. A hierarchy consists of levels and nodes with each
 * node representing an instance of {@link IProviderCharacteristicMember}.
 */
public interface IProviderHierarchy extends IProviderMdHierarchy
{
	/**
	* Is the hierarchy active on the data provider side?
	* @return Is the hierarchy active (<code>true</code>) or not (<code>false</code>).
	*/
	boolean isActive();

	/**
	* Set the hierarchy to active or inactive. For more details see {@link #isActive()}.
	* @param active
	*/
	void setActive(boolean active);

	/**
	* Get the due date of the hierarchy selection.
	* @return The due date of the hierarchy selection.
	*/
	Date getDueDate();

	/**
	 * Retrieves the root nodes of the hierarchy structure.
	 * 
	 * @return List with the root nodes.
	 */
	List getRootNodes();

	/**
	 * Retrieves a list of all the nodes in the hierarchy structure that belong to the given level.
	 * 
	 * @return List with all nodes that belong to the given level.
	 */
	List getNodes(int level);

	/**
	 * Returns the lowest possible level {@link IProviderLevel}. 
	 * 
	 * @return the lowest level
	 */
	IProviderLevel getMinimumLevel();

	/**
	 * Returns the highest possible level {@link IProviderLevel}. 
	 * 
	 * @return the highest level
	 */
	IProviderLevel getMaximumLevel();

	/**
	 * Returns the level with the given index.
	 * 
	 * @param index
	 *            the index of the level
	 * @return the requested level
	 */
	IProviderLevel getLevel(int index);

	/**
	 * Returns the levels.
	 * 
	 * @return the collection of levels
	 */
	List getLevels();

	/**
	 * Returns the node type with the given name.
	 * 
	 * @param name
	 *            the name of the node type
	 * @return the requested node type
	 */
	IProviderNodeType getNodeType(String name);

	/**
	 * Returns the node types.
	 * 
	 * @return the collection of node types
	 */
	List getNodeTypes();
	
	/**
	 * Returns the initial drill level for the hierarchy
	 * @return the initial drill level
	 */
	int getInitialDrillLevel();
	
	/**
	 * Sets the initial drill level for the hierarchy
	 * @param initialDrillLevel
	 */
	void setInitialDrillLevel(int initialDrillLevel);

	/**
	 * Returns the alignment of the nodes.
	 * 
	 * @return the alignment of the nodes
	 */
	Alignment getNodeAlignment();

	/**
	 * Sets the alignment of the nodes.
	 * 
	 * @param nodeAlignment
	 *            the alignment of the nodes
	 */
	void setNodeAlignment(Alignment nodeAlignment);

	/**
	 * Retrieve the parent node of the specified member in the context of this hierarchy.
	 * 
	 * @return the parent node
	 */
	public IProviderNode getParent(
		IProviderCharacteristicMember member);

}
