/*
 * Drains an Enumeration or Iterator into a TreeSet at construction, then walks that set, giving
 * elements in sorted order with duplicates merged. The default null comparator means natural
 * ordering, so elements must be Comparable unless a subclass overrides comparator. Removal is not
 * supported.
 */
package com.sap.ip.buildTools.webapp;

import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

public class SortedIterator implements Iterator {

	private Iterator my;

	/**
	 * An inner class, so its constructor can ask the enclosing instance for the overridable
	 * comparator; this happens during the SortedIterator constructor, so an override must not rely
	 * on subclass fields.
	 */
	private class Sort extends TreeSet {
		Sort() {
			super(SortedIterator.this.comparator());
		}
	}

	protected Comparator comparator() { return null; }

	public SortedIterator(Enumeration e) {
		SortedSet s = new Sort();
		while (e.hasMoreElements())
			s.add(e.nextElement());
		this.my = s.iterator();
	}

	public SortedIterator(Iterator e) {
		SortedSet s = new Sort();
		while (e.hasNext()) {
			Object o = e.next();
			// Nulls are dropped before insertion.
			if (o!=null) s.add(o);
		}
		this.my = s.iterator();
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
