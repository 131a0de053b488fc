package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.query.MultipleSortOrder;
import com.sap.ip.me.api.services.MeIterator;

/**
 * Core interface to a <i>multiple sort order</i>, i.e. the
 * recursive table sort order. This kind of sort order
 * consists of various {@link ISingleSortOrder}'s and/or further
 * instances of <code>IMultipleSortOrder</code>s.
 */
public interface IMultipleSortOrder extends ISortOrder, MultipleSortOrder {
  /**
   * Returns all subsorts that are contained in this multisort.
   * This might also be further instances of {@link IMultipleSortOrder}s.
   * @return all subsorts
   */
  public MeIterator getSortOrders();
}
