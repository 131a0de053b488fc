package com.sap.ip.bi.bics.objectservices.search;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;

import java.util.List;

/**
 * {@link IOsSearchCriteria} represents the root element of an object services search configuration. It
 * holds a list of {@link IOsSearchExpression} objects which define the search.
 * <p>
 * <font color="red">Important</font> : All {@link IOsSearchExpression} members in the internal list
 * must be treated as a logical AND concatenation.
 * 
 */
public interface IOsSearchCriteria
{
	/**
	 * Creates a new {@link IOsSearchExpression} instance. After creation this
	 * {@link IOsSearchExpression} usually is added to the list of {@link IOsSearchExpression}s of
	 * a {@link IOsSearchCriteria} instance.
	 * 
	 * @return The new {@link IOsSearchExpression} object.
	 */
	public IOsSearchExpression createExpression();

	/**
	 * Returns the list of internal {@link IOsSearchExpression} objects. Changes performed on this
	 * returned list are reflected on this {@link IOsSearchCriteria} object internal member list.
	 * 
	 * @return The list of {@link IOsSearchExpression} objects.
	 * 
	 */
	public List<IOsSearchExpression> getExpressionList();

	/**
	 * Set the type of the leafs in the {@link IOsSearchCriteria}.
	 * 
	 * @param leafType
	 *            The type of the leafs in the criteria.
	 */
	public void setLeafType(OsNodeTypeLeaf leafType);

	/**
	 * Get the type of the leafs in the {@link IOsSearchCriteria}.
	 * 
	 * @return The type of the leafs in the criteria or <code>null</code>
	 */
	public OsNodeTypeLeaf getLeafType();
}
