package com.sap.ip.me.api.services;

/**
 * Iterates over a set of objects; available on all Java editions the client
 * runs on.
 */
public interface MeIterator {

    /**
     * Returns <code>true</code> if the iteration has more elements.
     */
    public boolean hasNext();

    /**
     * Returns the next element of the iteration.
     */
    public Object next();

    /**
     * Returns the number of elements of the iteration.
     */
    public int elementCount();

    /**
     * Sets the iteration back to its first element.
     */
    public void reset();
}
