/*
 * Leaf sort order on one attribute, ascending or descending according to the flag.
 */
package com.sap.ip.me.api.persist.query;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;

/**
 * A sort order by one attribute.
 */
public interface SingleSortOrder extends SortOrder {

    public AttributeDescriptor getAttributeDescriptor();

    public boolean isAscending();
}
