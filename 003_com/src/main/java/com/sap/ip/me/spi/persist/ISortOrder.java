package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.query.SortOrder;

/**
 * Advanced sort order used for query configuration.
 * @see JQuery
 * @see JQueryExtension
 */
public interface ISortOrder extends SortOrder {

  /**
   * Returns true, when this is a {@link IMultipleSortOrder}, else false.
   * @return true when this is a {@link IMultipleSortOrder}, else false.
   */
  public boolean isMultiple();
}
