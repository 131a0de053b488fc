package com.sap.ip.me.utils;

import com.sap.ip.me.api.services.MeIterator;

/**
 * MeIterator implementation for arrays
 */
public class MeIteratorArrayImpl implements MeIterator {

    /**
     * Our array backend which stores all objects
     */
    private final Object[] baseArray;

    private int idx;

    /**
     * Constructor
     * @param baseArray The array of objects to iterate with this iterator
     */
    public MeIteratorArrayImpl(Object[] baseArray) {
        super();
        // Kept by reference, not copied, so later changes to the array show up in the iteration.
        this.baseArray = baseArray;
        reset();
    }

    /* (non-Javadoc)
     * @see MeIterator#hasNext()
     */
    public boolean hasNext() {
        return idx < baseArray.length;
    }

    /* (non-Javadoc)
     * @see MeIterator#next()
     */
    public Object next() {
        // Past the end this throws ArrayIndexOutOfBoundsException; check hasNext() first.
        return baseArray[idx++];
    }

    /* (non-Javadoc)
     * @see MeIterator#elementCount()
     */
    public int elementCount() {
        return baseArray.length;
    }

    /* (non-Javadoc)
     * @see MeIterator#reset()
     */
    public void reset() {
        this.idx = 0;
    }

}
