package com.sap.ip.buildTools.misc.util;

import java.util.Iterator;

/**
 * Joins a list of iterators and provides a single iterator
 * for traversing all elements.
 * For convenience, a constructor for the joining of two iterators is available.
 * Warning: There is no check for equality of the elements returned by each iterator.
 * The iterator fails if any of the iterators returned fail.
 *
 */
public class ConcatIterator implements Iterator {

	private Iterator iterators[];
	/**
	 * Only hasNext advances this index.
	 */
	private int cur = 0;

	public ConcatIterator(Iterator i) {
		iterators = new Iterator[1];
		iterators[0] = i;
	}

	public ConcatIterator(Iterator i1, Iterator i2) {
		iterators = new Iterator[2];
		iterators[0] = i1;
		iterators[1] = i2;
	}

	public ConcatIterator(Iterator i []) {
		iterators = i;
	}

	public boolean hasNext () {
		while (true) {
			// Needs at least one iterator, or this indexing throws.
			if (iterators [cur].hasNext()) {
				return true;
			} else {
				// stay on the last iterator once all are exhausted
				if (cur + 1 < iterators.length) {
					cur ++;
					continue;
				}
				return false;
			}
		}
	}

	/**
	 * Callers must call hasNext first, because next alone never moves past an exhausted iterator.
	 */
	public Object next() {
		return iterators [cur].next();
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

}
