package com.sap.ip.bi.alv.common;

/**
 * Used by Grouping Table, in order to place a category for a row's cell.
 * 
 * 
 */
public interface IGroupingTableCategorizer {

	/**
	 * Returns the category for the row's cell with value <code>value</code>.
	 * 
	 * @param value
	 *            The row cell's value. Among the parameters of interest may be
	 *            the cell's column id, the id of the field that corresponds to
	 *            the cell's column id, the value of the field that corresponds
	 *            to the cell's column id (of <code>value</code> is null),
	 *            exterior data properties (for example, a fixed category should
	 *            be returned for certain cell data values, which may come from
	 *            the node attributes).
	 * @return The category of the row cell.
	 */
	public Integer getCategory(Object value);

	/**
	 * Returns a text that describes a given category. If this text is null, then the
	 * category's value will be used instead.
	 * 
	 * @param category
	 *            The category, as it was computed from
	 *            {@link #getCategory(Object)}.
	 * @return The category's name.
	 */
	public String getTextForCategory(final Integer category);

}
