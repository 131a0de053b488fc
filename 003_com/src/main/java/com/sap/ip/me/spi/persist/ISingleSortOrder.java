package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.query.SingleSortOrder;

/**
 * Advanced sort order used for configuring JQuery/JQueryExtension.
 * @see JQuery
 * @see JQueryExtension
 */
public interface ISingleSortOrder extends ISortOrder, SingleSortOrder {


  /**
   * Returns the corresponding attribute descriptor for this {@link SingleSortOrder}
   * in the specific implementation.
   * @return IAttributeDescriptor
   */
  public IAttributeDescriptor getIAttributeDescriptor();

  /**
   * Returns <code>true</code>, when this is an ascending
   * {@link SingleSortOrder}, else <code>false</code>.
   * @return true when this is an ascending SingleSortOrder
   */
  public boolean isAscending();
}
