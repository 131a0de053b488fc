package com.sap.ip.bi.alv.common.metadata.policy;

/**
 * The service access policy defines general service access restrictions of a field (e.g. sortable, filterable, etc).
 *
 */
public interface IServiceAccessPolicy {
	/**
	 * Checks whether the column is summable.
	 * 
	 * @param columnId The id of the column.
	 * @return Whether the column can be summed up.
	 */
	boolean isSummable(String columnId);
	
	/**
	 * Checks whether the column is filterable.
	 * 
	 * @param columnId The id of the column.
	 * @return Whether the column is filterable.
	 */
	boolean isFilterable(String columnId);
	
	/**
	 * Checks whether the column is sortable.
	 * 
	 * @param columnId The id of the column.
	 * @return Whether the column is sortable.
	 */
	boolean isSortable(String columnId);
	
	/**
	 * Checks whether the column is groupable, known as grouping table in some APIs.
	 * 
	 * @param columnId The id of the column.
	 * @return Whether the column can be grouped.
	 */
	boolean isGroupable(String columnId);

}
