package com.sap.ip.me.utils;

import com.sap.ip.me.api.services.MeIterator;

import java.util.Vector;

/**
 * This class implements the {@link MeIterator} interface to allow iteration
 * over the Objects in a Vector in J2ME.
 * In J2SE and other Java Editions Collections can be used to iterate over the
 * elements of a Vector. However, a Vector is not a Collection for J2ME.
 *
 * <pre>
 * {@link java.util.Vector} vect = new java.util.Vector(2); //example Vector
 *
 * //put some values in the Vector
 * vect.addElement("Test");...
 *
 * //iterator up from Vector to List, only in J2SE etc.
 * java.util.List list = new ArrayList(vect);
 * Iterator iter = list.listIterator();
 *
 * //iterate
 * while(iter.hasNext()) {
 *   iter.next(); //whatever
 * }
 * </pre>
 *
 * A similar result can be achieved using MeIteratorVectorImpl in the J2ME:
 *
 * <pre>
 * {@link java.util.Vector} vect = new java.util.Vector(2); //example Vector
 *
 * //put some values in the Vector
 * vect.addElement("Test");...
 *
 * //creating a position 0
 * MeIterator iter = new MeIteratorVectorImpl(vect);
 *
 * //iterate
 * while(iter.hasNext()) {
 *   iter.next(); //whatever
 * }
 * </pre>
 *
 */
public final class MeIteratorVectorImpl implements MeIterator {

    /**
     * The backing Vector.
     */
    private final Vector v;

    /**
     * The length of the Vector.
     */
    private final int len;

    /**
     * The offset to begin iterating.
     */
    private int off;

    /**
     * An index of the position within the iteration.
     */
    private int idx;

    /**
     * Constructor. The {@link MeIterator} iterates from position "idx == 0" to
     * "idx == v.length - 1".
     *
     * @param vArg v to iterate.
     */
    public MeIteratorVectorImpl(final Vector vArg) {

        super();

        this.v = vArg;
        // The size is captured once. Elements added later are not visited, and if the Vector
        // shrinks, next() throws once idx passes the new size.
        this.len = this.v.size();

        this.off = 0;
        this.idx = 0;
    }

    /**
     * Constructor. The {@link MeIterator} iterates from position "idx == p"
     * to "idx == v.length - 1".
     *
     * @param vArg v to iterate.
     * @param offArg position p to start iterating from.
     */
    public MeIteratorVectorImpl(final Vector vArg, final int offArg) {

        super();

        this.v = vArg;
        this.len = this.v.size();

        this.off = offArg;
        // The offset is not checked. An offset of len or more makes hasNext() false at once, and a
        // negative offset makes next() throw.
        this.idx = this.off; // start iterating at this position

    }

    /**
     * This method returns {@code true} if the iteration has more elements. (In
     * other words, it returns {@code true} if {@link #next} would return an element
     * rather than throwing an exception.)
     *
     * @return {@code true} if the iterator has more elements
     */
    public boolean hasNext() {
        return this.idx < this.len;
    }

    /**
     * This method returns the next element in the iteration.
     *
     * @see MeIterator#next()
     */
    public Object next() {
        // Post-increment returns the element at idx, then advances.
        return this.v.elementAt(this.idx++);
    }

    /**
     * Returns the number of elements in the iteration. This method ignores
     * the offset. So the number of elements that are actually returned by
     * {@link #next} will be less than <code>elementCount()</code>.
     *
     * @return Number of elements.
     */
    public int elementCount() {
        // E.g. with 5 elements and offset 2, this returns 5 while next() yields only 3 elements.
        return this.len;
    }

    /**
     * Resets the iterator to the offset given at construction time.
     *
     * @see MeIterator#reset()
     */
    public void reset() {
        // Returns to the construction offset, not to 0.
        this.idx = this.off;
    }

}
