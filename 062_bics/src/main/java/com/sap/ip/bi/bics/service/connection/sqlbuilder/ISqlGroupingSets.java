package com.sap.ip.bi.bics.service.connection.sqlbuilder;

import java.util.List;

/**
 * GROUP BY built from several grouping sets. The count, the size per set and the offset set here
 * serve paging by start and maxResult. The offset counts single items within a set, not whole
 * sets.
 */
public interface ISqlGroupingSets extends ISqlGroupBy {

	/*
	 * Getting list of added grouping sets
	 */
	List<ISqlGroupingSet> getGroupingSets();

	/**
	 * Add a GroupingSet to this GroupingSets-GroupBy statement
	 * 
	 * @param groupingSet
	 */
	public void addGroupingSet(ISqlGroupingSet groupingSet);

	/**
	 * Setting the number of grouping sets. This will decide in which cases the "CASE WHEN" statement must be used. The case when is for exact respect of start/maxResult in /count
	 * 
	 * @param numberGroupingSets
	 */
	void setNumberOfGroupingSets(int numberGroupingSets);

	/**
	 * Set the number of records per GroupingSet which should be returned. This size is required for calculation of the count of elements.
	 * 
	 * @param size
	 */
	void setGroupingSetSize(int size);

	/**
	 * Setting the offset in terms of single count items within a GroupingSet and not in terms of complete GroupingSet.
	 * 
	 * @param offsetForValuesInSet
	 */
	void setOffsetForValuesInSet(int offsetForValuesInSet);

	/**
	 * Setting the Key for the GroupingSet-column
	 * 
	 * @param groupingSetResult
	 */
	void setGroupingSetResult(boolean groupingSetResult);

	/**
	 * Setting the Key for the TotalResult-column
	 * 
	 * @param totalResult
	 */
	void setTotalResult(boolean totalResult);

	/**
	 * Setting the Key for the RestResult-column
	 * 
	 * @param restResult
	 */
	void setRestResult(boolean restResult);

	/**
	 * Setting the textfilter for the querystatement
	 * 
	 * @param textFilter
	 * @param ignoreCase
	 * @param isExactMatch
	 */
	void setTextFilter(String textFilter, boolean ignoreCase, boolean isExactMatch);

	/**
	 * Setting the Key for the StructuredResult-column
	 * 
	 * @param structuredResult
	 * @param logQuery
	 */
	void setStructuredResult(String structuredResult, boolean logQuery);

	/**
	 * Pairs with setTextFilter, which also carries the case and exact-match flags.
	 */
	public boolean hasTextFilter();
}
