package com.sap.ip.bi.alv.common;

import java.util.HashMap;

/**
 * Interface for subtotal tree node.
 *
 */
public interface ISubTotalTreeNode {

  /**
   * Return the level of this node.
   *
   * @return The level of this node.
   */
  public int getLevel();

  /**
   * Returns the parent of this node.
   *
   * @return The parent of this node.
   */
  public ISubTotalTreeNode getParent();

  /**
   * Sets the end position of this node.
   *
   * @param endPosition The end position of this node.
   */
  public void setEndPosition(int endPosition);

  /**
   * Returns the end position of this node.
   *
   * @return The end position of this node.
   */
  public int getEndPosition();

  /**
   * Sets the start position of this node.
   *
   * @param startPosition The start position of this node.
   */
  public void setStartPosition(int startPosition);

  /**
   * Returns the start position of this node.
   *
   * @return The start position of this node.
   */
  public int getStartPosition();

  /**
   * Returns the number of children.
   *
   * @return The number of children.
   */
  public int getNoChildren();

  /**
   * Returns the child node at the given index.
   *
   * @param index The index of the child node.
   * @return The child node.
   */
  public ISubTotalTreeNode getChild(int index);

  /**
   * Returns <code>true</code> if the node is expanded.
   *
   * @return Boolean indicating whether the node is expanded or not.
   */
  public boolean isExpanded();

  /**
   * Set the expanded flag to the given value.
   *
   * @param expanded The expanded flag to the given value.
   */
  public void setExpanded(boolean expanded, boolean overwriteExpanded);

  /**
   * Returns the level value.
   *
   * @return The level value.
   */
  public Object getLevelValue();

  /**
   * Returns the name of the level field.
   *
   * @return The name of the level field.
   */
  public String getLevelField();


  /**
   * Returns the path to this node.
   *
   * @return A string representing the path to this node.
   */
  public String getLevelPath();

  /**
   * Returns <code>true</code> if this aggregation level is an aggregation level.
   *
   * @return Boolean indicating whether this aggregation level is an aggregation level or not.
   */
  public boolean isAggrLevel();

  /**
   * Adds the given value to the count.
   *
   * @param count
   */
  public void addCount(int count);

  /**
   * Returns the count of this node.
   *
   * @return The count of this node.
   */
  public int getCount();

  /**
   * Returns the total container of this tree node.
   *
   * @return The total container of this tree node.
   */
  public ISubTotalContainer getTotalContainer();

  /**
   * Returns a child node.
   *
   * @param field
   * @param value
   * @param isAggrLevel
   * @return The child node.
   */
  public ISubTotalTreeNode createChild(String field, Object value, boolean isAggrLevel);

  /**
   * Set whether the nodes on this level should be expanded or collapsed.
   *
   * @param expanded Whether the nodes on this level should be expanded or collapsed.
   * @param levelFieldName The name of the field that determines the hierarchy level this
   * setting should be applied to.
   */
  public void setExpandedOnLevel(boolean expanded, String levelFieldName);

  /**
   * Returns the sub total row for the given index.
   *
   * @param index
   * @return The sub total row for the given index.
   */
  public HashMap getSubTotalRow(int index);

}
