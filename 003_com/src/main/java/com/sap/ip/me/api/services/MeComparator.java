package com.sap.ip.me.api.services;

/**
 * Compares two objects for ordering.
 */
public interface MeComparator {

    /**
     * Returns a negative number, zero or a positive number as the first
     * argument is less than, equal to or greater than the second.
     */
    public int compare(Object o1, Object o2);
}
