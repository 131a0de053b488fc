/*
 * Wraps another iterator and passes each element through map on the way out; hasNext and remove
 * act on the source directly, so remove deletes the element the source returned last.
 */
package com.sap.ip.buildTools.misc.util;

import java.util.Iterator;

/**
 * Iterator over the elements of another iterator, each passed through map().
 * The default mapping hands the element on unchanged.
 */
public abstract class MappedIterator implements Iterator {
	private Iterator source;

	public MappedIterator(Iterator source) {
		this.source = source;
	}

	/**
	 * Maps one element of the source; subclasses convert it.
	 */
	protected Object map(Object o) {
		return o;
	}

	public boolean hasNext() {
		return source.hasNext();
	}

	public Object next() {
		return map(source.next());
	}

	public void remove() {
		source.remove();
	}
}
