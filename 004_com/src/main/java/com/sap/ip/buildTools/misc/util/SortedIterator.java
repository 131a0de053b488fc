/*
 * Copies all elements of a source into a TreeSet at construction, then iterates them in sorted
 * order. Elements that compare equal are kept once, and the Iterator constructor skips nulls.
 */
package com.sap.ip.buildTools.misc.util;

import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

public class SortedIterator implements Iterator {

	/**
	 * Calls comparator() while the outer constructor runs, so an override sees subclass fields
	 * that are not yet initialised; null means natural ordering.
	 */
	private static class Sort extends TreeSet {
		final private SortedIterator owner;
		Sort(SortedIterator _owner) {
			super(_owner.comparator());
			this.owner = _owner;
		}
	}

	private Iterator my;
	
	protected Comparator comparator() {
		return null;
	}
	
	public SortedIterator(Enumeration enumeration) {
		SortedSet s = new Sort(this);
		for (; enumeration.hasMoreElements() ; ) {
			s.add(enumeration.nextElement());
		}
		my = s.iterator();
	}

	public SortedIterator(Iterator iterator) {
		SortedSet s = new Sort(this);
		for (; iterator.hasNext() ; ) {
			Object o = iterator.next();
			if (o == null) continue;
			s.add(o);
		}
		my = s.iterator();
	}

	public boolean hasNext() {
		return my.hasNext();
	}
	
	public Object next() {
		return my.next();
	}
	
	public void remove() {
		throw new UnsupportedOperationException();
	}	
	
}
