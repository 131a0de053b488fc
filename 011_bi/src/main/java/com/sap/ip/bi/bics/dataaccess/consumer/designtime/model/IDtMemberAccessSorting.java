package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;

/**
 * Interface for sorting on member access level.
 */
public interface IDtMemberAccessSorting extends IDtSorting
{
  /**
   * Sets the sort direction.
   * 
   * @param direction - ascending or descending.
   */
  public void setDirection(Sorting.Direction direction);

  /**
   * Sets the sorting back to default sort.
   */
  public void setSortByDefault();

  /**
   * Sets the sorting by the given presentation of an info object.
   *
   * @param infoObject - the info object for that the sort presentation is defined
   * @param presentation - the presentation by that a member list is sorted.
   */
  public void setSortByMembersPresentation(IDtInfoObject infoObject, Presentation presentation);
}
