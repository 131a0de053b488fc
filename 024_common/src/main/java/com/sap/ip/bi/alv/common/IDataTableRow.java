package com.sap.ip.bi.alv.common;

import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

/**
 * Table row interface.
 *
 */
public interface IDataTableRow {

	/**
	 * Source value for plain data rows, as returned by getSource().
	 */
	public int DATA = 0;

	/**
	 * Source value for total rows; getRow(int) and size() count these along with the data rows.
	 */
	public int SUM = 1;

	/**
	 * Source table: Hierarchy
	 */
	public int HIERARCHY = 2;
	
	/**
	 * Source table: GroupingTable
	 */
	public int GROUPING = 3;

	/**
	 * Returns the subtotal table node.
	 *
	 * @return The subtotal table node.
	 */
	public ISubTotalTreeNode getSubTotalTreeNode();

	/**
	 * Returns the source of this row.
	 *
	 * @return The source (Data, Totals, Hierarchy).
	 */
	public int getSource();

	/**
	 * Sets the source of the row.
	 *
	 * @param source The source (Data, Totals, Hierarchy).
	 */
	public void setSource(final int source);

	/**
	 * Returns the index of this row in the total data table.
	 *
	 * @return The index in the total data table.
	 */
	public int getTotalIndex();

	/**
	 * Sets the index of this row in the total data table.
	 *
	 * @param totalIndex The index in the total data table.
	 */
	public void setTotalIndex(final int totalIndex);

    /**
     * Return the data element for the row.
     *
     * @return The data element.
     */
	public IWDNodeElement getDataElement();
	
  /**
   * The setter takes no argument, so through this interface the flag can only be set, never
   * cleared.
   */
  public boolean isAtFrontend();
  public void setAtFrontend();
  
  /**
   * Visibility of the row itself, separate from the hierarchy check in the iterator's
   * isCurrentVisible().
   */
  public boolean isVisible();
  public void setVisible(final boolean isVisible);
  
  public void setTableDataElement(IALVNodeElement element);
  public IALVNodeElement getTableDataElement();

}
