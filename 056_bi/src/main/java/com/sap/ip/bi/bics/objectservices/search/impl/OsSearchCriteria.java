package com.sap.ip.bi.bics.objectservices.search.impl;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchCriteria;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to define the search which should be executed. It holds a list of
 * {@link IOsSearchExpression} objects.
 */
public class OsSearchCriteria implements IOsSearchCriteria
{
	/**
	 * The type of the leafs in the criteria
	 */
	private OsNodeTypeLeaf m_leafType;

	/**
	 * A list of expressions to add
	 */
	private final List<IOsSearchExpression> m_expressionList = new ArrayList<IOsSearchExpression>();

	// javadoc inherited
	public IOsSearchExpression createExpression()
	{
		// The new expression is not added to this criteria; callers add it to getExpressionList()
		// themselves.
		return new OsSearchExpression();
	}

	// javadoc inherited
	public List<IOsSearchExpression> getExpressionList()
	{
		// Returns the live list, not a copy, so callers' changes edit this criteria. It is never
		// null.
		return this.m_expressionList;
	}

	// javadoc inherited
	public void setLeafType(OsNodeTypeLeaf leafType)
	{
		this.m_leafType = leafType;
	}

	// javadoc inherited
	public OsNodeTypeLeaf getLeafType()
	{
		return this.m_leafType;
	}
}
