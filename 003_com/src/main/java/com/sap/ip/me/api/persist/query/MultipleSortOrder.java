/*
 * Sort order whose components, returned as a MeIterator, are themselves SortOrders.
 */
package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.services.MeIterator;

/**
 * A sort order by several sort orders, the first one deciding first.
 */
public interface MultipleSortOrder extends SortOrder {

    public MeIterator getSortOrders();
}
