/*
 * Builds the GROUP BY GROUPING SETS clause of a select statement from a list of grouping sets plus
 * option fields. The setters only record options. generatePart writes the options in a fixed order
 * (BEST, LIMIT, OFFSET, the WITH flags, TEXT_FILTER, STRUCTURED RESULT) and then the
 * comma-separated sets in parentheses. SqlSelectStatement reads getGroupingSets and hasTextFilter
 * to add matching text_filter columns to its select list.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.List;

public class SqlGroupingSets extends SqlStatementPart implements ISqlGroupingSets
{
	protected List<ISqlGroupingSet> groupingSets;

	private boolean enableGroupingSetResult = false;
	/**
	 * UNDEFINED (-1) marks the three numeric options as unset, so generatePart omits their
	 * keywords. The setters reject negative values, so a caller can never store the marker.
	 */
	private int numberOfGroupingSets = UNDEFINED;
	private int groupingSetSize = UNDEFINED;
	private int groupingSetOffset = UNDEFINED;
	private boolean enableRestResult = false;
	private String prefix;
	private String textFilter;
	private boolean fillUp = false;
	private boolean sortMatchesToTop =false;
	private boolean enableTotalResult = false;
	private boolean createOverviewPage;
	
	private final ISqlSelectStatement selectStmt; 
	
	private static final  int UNDEFINED = -1;

	/**
	 * @param selectStmt
	 */
	public SqlGroupingSets(ISqlSelectStatement selectStmt)
	{
		this.selectStmt = selectStmt;
		groupingSets = new ArrayList<ISqlGroupingSet>();
	}
	
	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlStatementPart#generatePart()
	 */
	public String generatePart()
	{
		BiStringBuilder part = BiStringBuilderFactory.getNextAvailable(SqlGroupingSets.class);

		part.append(" GROUP BY GROUPING SETS");
		
		// For example, with 3 sets requested and a size of 10, the text so far becomes " GROUP BY
		// GROUPING SETS BEST -3 LIMIT 10".
		if(numberOfGroupingSets != UNDEFINED)
		{
			part.append(" BEST -").append(numberOfGroupingSets);
		}
		
		if(groupingSetSize != UNDEFINED)
		{
			part.append(" LIMIT ").append(groupingSetSize);
		}
		if(groupingSetOffset != UNDEFINED)
		{
			part.append(" OFFSET ").append(groupingSetOffset);
		}
		if(enableGroupingSetResult)
		{
			part.append(" WITH SUBTOTAL");
		}
		if(enableRestResult)
		{
			part.append(" WITH BALANCE");
		}
		if(enableTotalResult)
		{
			part.append(" WITH TOTAL");
		}
		// FILL UP is written only when a text filter is present, and SORT MATCHES TO TOP only when
		// FILL UP is also set. Both flags are ignored otherwise.
		if(textFilter != null)
		{
			// The filter value is embedded as a quoted literal, so its single quotes are doubled
			// first.
			part.append(" TEXT_FILTER '").append(quoteLiteral(textFilter)).append("'");
			if(fillUp)
			{
				part.append(" FILL UP");
				if(sortMatchesToTop)
				{
					part.append(" SORT MATCHES TO TOP");
				}
			}
		}
		// A non-null prefix switches on STRUCTURED RESULT. WITH OVERVIEW has to come before
		// PREFIX, so the overview flag is read only inside this branch.
		if(prefix != null)
		{
			part.append(" STRUCTURED RESULT");
			if(createOverviewPage)
			{
				part.append(" WITH OVERVIEW");
			}
			part.append(" PREFIX '").append(quoteLiteral(prefix)).append("'");
		}

		// With no sets added this still writes " () ". The trailing space separates the clause
		// from whatever the select statement appends next.
		part.append(" (");
		int size = groupingSets.size();
		for (int i = 0; i < size; i++)
		{
			part.append(groupingSets.get(i).generatePart());
			if( i != size - 1)
			{
				part.append(", ");
			}
		}
		part.append(") ");
		
		return part.resolveAndRelease();
	}

	private static String quoteLiteral(String value)
	{
		// Doubles each single quote, so it's becomes it''s, keeping the value inside one SQL
		// string literal.
		return value.replace("'", "''");
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets#addGroupingSet(com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSet)
	 */
	public void addGroupingSet(ISqlGroupingSet groupingSet)
	{
		groupingSets.add(groupingSet);
	}
	
	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets#getGroupingSets()
	 */
	public List<ISqlGroupingSet> getGroupingSets()
	{
		return groupingSets;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets#setGroupingSetResult(boolean)
	 */
	public void setGroupingSetResult(boolean enable)
	{
		enableGroupingSetResult = enable;
	}	

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets#setNumberOfGroupingSets(int)
	 */
	public void setNumberOfGroupingSets(int limit)
	{
		// Zero is rejected as well as negatives, so BEST is always at least 1 when written.
		if (limit <= 0)
		{
			throw new IllegalArgumentException();
		}
		numberOfGroupingSets = limit;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets#setGroupingSetSize(int)
	 */
	public void setGroupingSetSize(int limit)
	{
		// Zero is allowed here, unlike for the number of sets.
		if (limit < 0)
		{
			throw new IllegalArgumentException();
		}
		groupingSetSize = limit;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets#setOffsetForValuesInSet(int)
	 */
	public void setOffsetForValuesInSet(int offset)
	{
		if (offset < 0)
		{
			throw new IllegalArgumentException();
		}
		
		groupingSetOffset = offset;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets#setRestResult(boolean)
	 */
	public void setRestResult(boolean enable)
	{
		enableRestResult = enable;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets#setStructuredResult(java.lang.String, boolean)
	 */
	public void setStructuredResult(String prefix, boolean overviewPage)
	{
		// Passing a null prefix turns the structured result off again.
		this.prefix = prefix;
		this.createOverviewPage = overviewPage;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets#setTextFilter(java.lang.String, boolean, boolean)
	 */
	public void setTextFilter(String textFilter, boolean fillUp, boolean sortMatchesToTop)
	{
		// A null filter removes the TEXT_FILTER part and makes hasTextFilter return false.
		this.textFilter = textFilter;
		this.fillUp = fillUp;
		this.sortMatchesToTop = sortMatchesToTop;
	}

	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets#setTotalResult(boolean)
	 */
	public void setTotalResult(boolean enable)
	{
		enableTotalResult = enable;
	}
	
	/**
	 * @see com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets#hasTextFilter()
	 */
	public boolean hasTextFilter()
	{
		return (textFilter != null);
	}

}
