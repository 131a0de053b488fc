package com.sap.ip.bi.alv.common;

/**
 * Iterator over hierarchical aggregate data.
 *
 */
public interface IDataTableIterator {

  /**
   * Returns <code>true</code> if there are more rows.
   *
   * @return Boolean indicating whether there are more rows or not.
   */
  public boolean moreRows();

  /**
   * Returns the next row.
   *
   * @return The next row.
   */
  public IDataTableRow nextRow();

  /**
   * Return the current hierarchy level.
   *
   * @return The current hierarchy level.
   */
  public int getCurrentHierarchyLevel();

  /**
   * Returns <code>true</code> if the table is hierarchical.
   *
   * @return Boolean indicating whether the table is hierarchical or not.
   */
  public boolean isHierarchical();

  /**
   * Returns <code>true</code> if the table has totals.
   *
   * @return Boolean indicating whether the table has totals or not.
   */
  public boolean hasTotals();

  /**
   * Return the total level count.
   *
   * @return The total level count.
   */
  public int getTotalLevelCount();

  /**
   * Reset the iterator, i.e. the next time it will be accessed it will start at the beginning.
   */
  public void reset();

  /**
   * Returns <code>true</code> if the current row is a row of an expanded node.
   * This method is only useful for a row source Hierarchy.
   * 
   * @return Boolean indicating whether the current node is expanded or not.
   */
  public boolean isCurrentExpanded();
  
  /**
   * Returns <code>true</code> if the current row is visible, i.e. it is not a child of a collapsed node.
   * This method is only useful for a row source Hierarchy.
   * 
   * @return Boolean indicating whether the current node is visible or not.
   */
  public boolean isCurrentVisible();
  
  /**
   * Formatter used to turn cell values of the iterated rows into display strings.
   */
  public IALVCellFormatter getFormatter();
}
