package com.sap.ip.bi.base.application.display.attributes;

import java.util.HashMap;
import java.util.Map;

/**
 * Possible directions in which to sort data.
 * Each direction is defined in a constant.
 */
public final class GenericSortDirection {

    /**
     *  Map between each constant and its string representation, where the
     *  string is the hashkey. It is used by the get method.
     */
    private static Map<String, GenericSortDirection> s_lookup = new HashMap<String, GenericSortDirection>();

    /**
     * Name of this sort order
     */
    private final String m_name;

    /**
     * Private constructor, so this object cannot be instantiated from outside.
     * 
     * @param direction
     *          name of the sort order
     */
    private GenericSortDirection(String direction) {
        m_name = direction;
        // This relies on s_lookup being declared above the instances, since static fields
        // initialise in text order.
        s_lookup.put(direction, this);
    }

    /**
     * The key is the stored name, not the field name. get("ASC") returns ASCENDING, while
     * get("ASCENDING") returns null.
     */
    public static GenericSortDirection get(String aValue) {
        return s_lookup.get(aValue);
    }

    /**
     *  Get the name of this sort direction.
     *
     *  @return the name of this sort direction.
     */
    public String getName() {
        return m_name;
    }

    @Override
    public String toString() {
        // Gives the same text as getName, so "ASC" and "DESC" appear rather than the field names.
        return m_name;
    }

    // INSTANCES

    /**
     * No sort direction has been set.
     */
    public static GenericSortDirection NONE = new GenericSortDirection("NONE");

    /**
     * Sorting is disabled.
     */
    public static GenericSortDirection DISABLED = new GenericSortDirection("DISABLED");

    /**
     * Ascending direction.
     */

    public static GenericSortDirection ASCENDING = new GenericSortDirection("ASC");

    /**
     * Descending direction.
     */
    public static GenericSortDirection DESCENDING = new GenericSortDirection("DESC");

}
