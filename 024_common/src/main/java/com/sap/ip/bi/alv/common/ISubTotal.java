package com.sap.ip.bi.alv.common;

import java.util.Iterator;

/**
 * Interface for a subtotal. Every aggregation level may include several of them.
 *
 * @param <T> The class for which we want to aggregate.
 * @param <R> The class of the reference objects that will be kept.
 */
public interface ISubTotal<T, R> {

    /**
     * Get the value of the subtotal.
     *
     * @return The value of the subtotal.
     */
    public T getValue(final R refObject);

    /**
     * Adds a value to the subtotal.
     *
     * @param value The value to add.
     * @param refObject The reference object of the data row that contains the new value.
     */
    public void addTo(final T value, final R refObject);

    /**
     * Return an iterator over the reference objects.
     *
     * @return An iterator over the reference objects.
     */
    public Iterator<R> iterateRefObjects();

    /**
     * Returns the number of reference objects.
     *
     * @return The number of reference objects.
     */
    public int getNoRefObjects();

    /**
     * Returns the reference object with the given index.
     *
     * @param index The index of the reference object.
     * @return The reference object.
     */
    public R getRefObject(final int index);

    /**
     *  Returns <code>true</code> if the given reference object is already existing in the
     *  subtotal.
     *
     * @param refObject The reference object.
     * @return Boolean showing if the reference object exists or not.
     */
    public boolean containsRefObject(final R refObject);

    /**
     * Return the name of the field whose value defines this subtotal.
     *
     * @return The name of the field whose value defines this subtotal.
     */
    public String getRefField();

    /**
     * Return the id of the grouping the subtotal works on
     * This is needed in order to be able to find subtotals pertaining to a
     * grouping in a subTotalContainer, between ALL the subtotals in all the
     * total cells!
     *
     * @return the Id of the grouping
     */
    public String getGroupingId();

    /**
     * Stores the id of the grouping of this subtotal
     *
     * @param theGroupingId the Id of the grouping this subtotal belongs
     */
    public void setGroupingId(final String theGroupingId);
}
