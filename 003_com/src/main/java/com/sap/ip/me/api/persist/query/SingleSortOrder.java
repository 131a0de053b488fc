package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
public interface SingleSortOrder extends SortOrder {

    public AttributeDescriptor getAttributeDescriptor();

    public boolean isAscending();
}
