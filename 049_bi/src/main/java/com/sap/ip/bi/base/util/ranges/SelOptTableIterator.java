package com.sap.ip.bi.base.util.ranges;

import java.util.Iterator;

/**
 * Instances of SelOptTableIterator are used to access the lines of a
 * SelOptTable, the iterator usage is similar to Java collections.
 * 
 */
public class SelOptTableIterator {

	/**
	 * Offers no remove, so lines cannot be dropped through this iterator.
	 */
	Iterator<SelOptLine> pIterator;

	SelOptTableIterator(final Iterator<SelOptLine> iIterator) {
		pIterator = iIterator;
	}

	/**
	 * Check if the underlying selection option table contains additional lines
	 * whioch can be acceesed by next().
	 * 
	 * @return true if a next line exists.
	 */
	public boolean hasNext() {
		return pIterator.hasNext();
	}

	/**
	 * Retreives the next line of the underlying selection option table.
	 * 
	 * @return the next selection option line.
	 */
	public SelOptLine next() {
		// Past the last line this throws NoSuchElementException, as the wrapped iterator does.
		return pIterator.next();
	}

}
