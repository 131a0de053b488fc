package com.sap.ip.me.api.persist.query;

/**
 * The sort order of a query result: by one attribute, or by several.
 */
public interface SortOrder {

    /**
     * Returns whether the sort order consists of several sort orders.
     */
    public boolean isMultiple();
}
