package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - sorting.
 *
 * Attribute interface to set the sort direction for the key figure or the characteristic
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributeSortDirection {
    /**
     * Returns the sort direction.
     *
     * @return sort direction
     */
    public GenericSortDirection getSortDirection();

    /**
     * Set the sort direction.
     *
     * @param direction sort direction
     */
    void setSortDirection(GenericSortDirection direction);
}
