/*
 * Flattens a sequence of sources, each an Iterator or a List, into one iteration. The field
 * current always holds a source with elements left, or null once all are used up. _next restores
 * this after construction and after every next call, skipping empty sources. On an exhausted
 * iterator next returns null.
 */
package com.sap.ip.buildTools.misc.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Composes a list of iterators or lists into one iterator.
 */
public class ComposedIterator implements Iterator {
	
	
	private Iterator lists;
	private Iterator current;
	
	public ComposedIterator(List[] _lists) {
        List l = new ArrayList();
        for (int i = 0; i < _lists.length; i ++) l.add(_lists [i]);
		lists = l.iterator();
		_next();
	}
	
	public ComposedIterator(Iterator _lists) {
		lists = _lists;
		_next();
	}
		
	
	private void _next() {
		while (current == null || !current.hasNext()) {
			if (!lists.hasNext()) {
				current = null;
				break;
			}
			current = mapToIterator(lists.next());
		}
	}
	
	public boolean hasNext() {
		return (current != null && current.hasNext());
	}
	
	public Object next() {
		try {
			return current != null ? current.next() : null;
		} finally {
			_next();		
		}
	}
	
	public void remove() {
		throw new UnsupportedOperationException();
	}
	

	/**
	 * Subclasses may override this to accept other source types; with this version, any source
	 * that is neither an Iterator nor a List fails with ClassCastException.
	 */
	protected Iterator mapToIterator(Object elem) {
		if (elem instanceof Iterator) return (Iterator) elem;
		return ((List) elem).iterator();
	}
	
}
