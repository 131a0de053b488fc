/*
 * Walks one element position down a range of axis tuples and yields the elements there whose
 * parent is the given parent element, compared by identity, or that have no parent when the
 * iterator is built from a bare position. After each element it jumps past that element's subtree
 * to the tuple that may hold the next sibling, and stops at lastTuple or at the end of the axis.
 * hasNext does all the scanning and caches one found element, and next only hands it out, so
 * repeated hasNext calls do not skip elements.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.elements;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleElement;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ElementChildrenIterator implements Iterator<IRsAxisTupleElement> {
    /**
     * Column read from every tuple; all yielded elements sit at this same index.
     */
    private int elementPosition = 0;
    /**
     * Scan cursor, moved forward by hasNext; it is not the original start once iteration has
     * begun.
     */
    private IRsAxisTuple firstTuple;
    private IRsAxisTuple lastTuple;
    private IRsAxisTupleElement parent;
    private boolean done = false;
    private IRsAxisTupleElement next = null;
    /**
     * True means there is no pending element, so the next hasNext call must scan again.
     */
    private boolean nextReturned = true;
    private IRsAxis m_axis;

    public ElementChildrenIterator()
    {
        // The no-argument form is an empty iterator: hasNext is false at once.
        this.done = true;
        this.nextReturned = true;
    }

    ElementChildrenIterator(IRsAxisTupleElement parent, IRsAxisTuple firstTuple, IRsAxisTuple lastTuple)
    {
      this.parent = parent;
      this.firstTuple = firstTuple;
      this.lastTuple = lastTuple;
      // Requires the parent to be an RsAxisTupleElement, else a ClassCastException is thrown;
      // unlike the positional form, done is not preset from the tuple size.
      this.elementPosition = ((RsAxisTupleElement)parent).m_position;
      m_axis = firstTuple.getAxis();
       
    }

    public ElementChildrenIterator(int elementPosition, IRsAxisTuple firstTuple, IRsAxisTuple lastTuple)
	{
		this.parent = null;
		this.firstTuple = firstTuple;
		this.lastTuple = lastTuple;
		this.elementPosition = elementPosition;
		m_axis = firstTuple.getAxis();
		// A position at or past the tuple's size yields nothing, e.g. position 3 in a 3-element
		// tuple.
		this.done = this.firstTuple.size() <= this.elementPosition;
	}

    @Override
	public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
	public boolean hasNext() {
        // A found element that next has not yet taken is reported again without moving the cursor.
        if (next != null && !nextReturned)
            return true;

        if (done)
            return false;

        boolean found = false;
        do {
            IRsAxisTuple lastFirstTuple = firstTuple;
            IRsAxisTupleElement element = firstTuple.getElement(elementPosition);

            if (element.getParent() == parent)
            {
                this.next = element;
                nextReturned = false;
                found = true;
            }

            // Skip the subtree below the current element to reach its next sibling
            IRsAxisTupleElement lastDescendant = null;
            // When the element is the parent itself, its descendants are not skipped, so the scan
            // moves only past its own last tuple and enters its children.
            if (element != parent)
            	lastDescendant = element.getLastDescendant();

            int index = 0;
            if (lastDescendant != null)
            {
                index = lastDescendant.getLastTuple().getAxisIndex() + 1;
                // Takes the larger of the two end indexes, e.g. own last tuple 7 and descendant's
                // 5 gives index 8.
                if (index <= element.getLastTuple().getAxisIndex())
                    index = element.getLastTuple().getAxisIndex() + 1;
            }
            else
                index = element.getLastTuple().getAxisIndex() + 1;

            // Continue only while the target index lies within lastTuple's bound and within the
            // axis.
            if (lastTuple.getAxisIndex() >= index && lastTuple.getAxis().size() > index)
                firstTuple =  m_axis.getTuple(index);
            else
                done = true;

            // A cursor that did not move would loop forever, so this is reported as an error.
            if (firstTuple == lastFirstTuple && !done)
                throw new ApplicationProgramErrorException("Invalid tuple - tuple element relations: Endless loop detected");
        } while (!found && !done);

        return found;
    }

    @Override
	public IRsAxisTupleElement next() {
        if (!hasNext())
            throw new NoSuchElementException();
        // Marks the cached element as consumed so the following hasNext scans onward.
        nextReturned = true;
        return next;
    }
}
