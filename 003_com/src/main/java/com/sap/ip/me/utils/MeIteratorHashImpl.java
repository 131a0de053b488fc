package com.sap.ip.me.utils;

import com.sap.ip.me.api.services.MeIterator;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * MeIterator implementation for hashes
 *
 */
public final class MeIteratorHashImpl implements MeIterator {

    /**
     * Our backend hashtable
     */
    private final Hashtable baseTable;

    /**
     * An enumeration with the values
     */
    private Enumeration baseEnum;

    /**
     * This Constructor sets the base hashtable.
     * @param baseTable The hashtable to be iterated
     */
    public MeIteratorHashImpl(Hashtable baseTable) {
        super();
        this.baseTable = baseTable;
        reset();
    }

    /* (non-Javadoc)
     * @see MeIterator#hasNext()
     */
    public boolean hasNext() {
        // Hashtable gives no fixed order, so values come back in an arbitrary order.
        return baseEnum.hasMoreElements();
    }

    /* (non-Javadoc)
     * @see MeIterator#next()
     */
    public Object next() {
        return baseEnum.nextElement();
    }

    /* (non-Javadoc)
     * @see MeIterator#elementCount()
     */
    public int elementCount() {
        // Reports the table's current size, not the number of values still left to return.
        return baseTable.size();
    }

    /* (non-Javadoc)
     * @see MeIterator#reset()
     */
    public void reset() {
        // A fresh enumeration over the values, not the keys, restarts the iteration from the
        // beginning.
        baseEnum = baseTable.elements();
    }

}
