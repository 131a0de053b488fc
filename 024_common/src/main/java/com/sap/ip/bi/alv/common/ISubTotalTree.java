package com.sap.ip.bi.alv.common;

/**
 * Interface for subtotal tree. It contains the NODES for every grouping level.
 *
 */
public interface ISubTotalTree {

  /**
   * Returns the name of the aggregation field for the given aggregation level.
   *
   * @param level The aggregation level.
   * @return A string representing the name of the aggregation field.
   */
  public String getAggregationField(int level);

  /**
   * Returns the name of the grouping field for the given aggregation level.
   *
   * @param level The aggregation level.
   * @return A string representing the name of the grouping field.
   */
  public String getLevelFieldName(int level);

  /**
   *  Returns the total number of aggregations (totals).
   *
   * @return The total number of aggregations (totals).
   */
  public int getNoAggregations();

  /**
   * Returns the number of aggregation levels.
   *
   * @return The number of aggregation levels.
   */
  public int getNoAggrLevels();

  /**
   * Returns the number of all levels (aggregation + additional levels).
   *
   * @return The number of all levels (aggregation + additional levels).
   */
  public int getNoLevels();

  /**
   * Returns returns the root node of the subtotal tree.
   *
   * @return The root node of the subtotal tree.
   */
  public ISubTotalTreeNode getRoot();

  /**
   * Set whether the nodes on this level should be expanded or collapsed.
   *
   * @param expanded Whether the nodes on this level should be expanded or collapsed.
   * @param levelFieldName The name of the field that determines the hierarchy level this
   * setting should be applied to.
   */
  public void setExpandedOnLevel(boolean expanded, String levelFieldName);

}
