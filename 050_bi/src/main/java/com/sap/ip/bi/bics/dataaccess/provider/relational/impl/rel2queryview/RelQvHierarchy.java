/*
 * Extends the flat relational hierarchy with query-view state: whether the hierarchy is active,
 * its node alignment and its initial drill level. Each is a plain field that its setter changes
 * and its getter reads back, with no validation and no events. Levels and node types are served
 * from one list, created with a capacity equal to the number of level attributes the hierarchy
 * support reports. The minimum and maximum levels are the first and last entries of that list.
 * Node lookups, sorting and the due date all return null.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Relational hierarchy implementation.
 */
public class RelQvHierarchy extends RelMdHierarchy implements IProviderQvHierarchy
{
	/**
	 * The node types (levels).
	 */
	private final List nodeTypesLevels;

	/**
	 * The node alignment.
	 */
	private Alignment nodeAlignment = Alignment.TOP;

	/**
	 * The current drill level.
	 */
	private int drillLevel;

	/**
	 * The current hierarchy status.
	 */
	private boolean active = true;

	/**
	 * @param characteristic
	 * @param hierarchySupport
	 */
	RelQvHierarchy(RelCharacteristic characteristic, IHierarchySupport hierarchySupport)
	{
		// The superclass keeps the characteristic, which supplies the hierarchy's text.
		super(characteristic);

		// The level attributes come from the role-support interface. The returned list must be
		// non-null, since size is called on it directly.
		List attributes = hierarchySupport.getLevelAttributes();
		// One list backs both getLevels and getNodeTypes, so a caller that changes the list
		// returned by either one sees the change through the other.
		nodeTypesLevels = new ArrayList(attributes.size());
		for (int i = 0, count = attributes.size(); i < count; i++)
		{
		}
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getResultSetSorting()
	 */
	public IProviderQvHierarchySorting getResultSetSorting()
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getDueDate()
	 */
	public Date getDueDate()
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getInitialDrillLevel()
	 */
	public int getInitialDrillLevel()
	{
		// Starts at zero because the field has no initialiser. setInitialDrillLevel stores any int
		// without a range check.
		return drillLevel;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getLevel(int)
	 */
	public IProviderLevel getLevel(int number)
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getLevels()
	 */
	public List getLevels()
	{
		return nodeTypesLevels;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getMaximumLevel()
	 */
	public IProviderLevel getMaximumLevel()
	{
		// The last list entry is reported as the maximum level. The list must hold at least one
		// entry, or get(-1) throws IndexOutOfBoundsException, and the entry must be an
		// IProviderLevel, or the cast fails.
		return (IProviderLevel) nodeTypesLevels.get(nodeTypesLevels.size() - 1);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getMinimumLevel()
	 */
	public IProviderLevel getMinimumLevel()
	{
		// The first entry is the minimum level, with the same non-empty precondition and cast as
		// getMaximumLevel.
		return (IProviderLevel) nodeTypesLevels.get(0);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getNodeAlignment()
	 */
	public Alignment getNodeAlignment()
	{
		// TOP until setNodeAlignment is called, which matches the NODE_ALIGNMENT_TOP capability
		// declared by the superclass.
		return nodeAlignment;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getNodeType(java.lang.String)
	 */
	public IProviderNodeType getNodeType(String name)
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getNodeTypes()
	 */
	public List getNodeTypes()
	{
		return nodeTypesLevels;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getNodes(int)
	 */
	public List getNodes(int drillLevel)
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getParent(com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember)
	 */
	public IProviderNode getParent(IProviderCharacteristicMember node)
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getRootNodes()
	 */
	public List getRootNodes()
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#isActive()
	 */
	public boolean isActive()
	{
		// True by default. setActive only flips this flag and triggers no recalculation in this
		// class.
		return active;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#setActive(boolean)
	 */
	public void setActive(boolean active)
	{
		this.active = active;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#setInitialDrillLevel(int)
	 */
	public void setInitialDrillLevel(int level)
	{
		drillLevel = level;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#setNodeAlignment(com.sap.ip.bi.bics.dataaccess.base.constants.Alignment)
	 */
	public void setNodeAlignment(Alignment alignment)
	{
		// Any value, including null, is stored as given, and getNodeAlignment returns it
		// unchanged.
		nodeAlignment = alignment;
	}
}
