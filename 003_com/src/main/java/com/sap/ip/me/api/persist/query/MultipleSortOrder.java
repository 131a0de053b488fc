package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.services.MeIterator;
public interface MultipleSortOrder extends SortOrder {

    public MeIterator getSortOrders();
}
