/*
 * Map that keeps its entries sorted by key. A HashMap serves lookups, while an ArrayList of Entry
 * holds the sorted order used for iteration; put and remove update both so they stay in step.
 * order is 1 for ascending and -1 for descending, and it multiplies each compareTo result.
 */
package com.sap.ip.buildTools.misc.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;

public class OrderedMap {

	private ArrayList /*Entry*/ list;
	private HashMap map;
	private int order;
	
	
	public static class Entry {
		private Comparable key;
		private Object obj;
		public Entry(Comparable k, Object o) {
			this.key = k;
			this.obj = o;
		}
		public Comparable getKey() { return key; }
		public Object getObject() { return obj; }

		public String toString() { return key.toString(); }
		 
	}
	
	public OrderedMap() {
		this(true);
	}
	
	public OrderedMap(boolean up) {
		this.order = (up ? 1 : -1);
		list = new ArrayList();
		map = new HashMap();
	}
	
	public Iterator /*Entry*/ iterator() {
		return list.iterator();
	}
	
	/**
	 * A known key keeps its position and only has its value replaced. A new key goes before the
	 * first entry e where e.key.compareTo(key)*order >= 0: ascending [1,3] plus key 2 stops at 3
	 * and gives [1,2,3].
	 */
	public void put(Comparable key, Object obj) {
		
		ListIterator i = list.listIterator();
		if (map.containsKey(key)) {
			while (i.hasNext()) {
				Entry e = (Entry) i.next();
				if (e.key.equals(key)) {
					e.obj = obj;
					break;
				}
			}
			map.put(key, obj);
			return;
		}		
		
		Entry n = new Entry(key, obj);
		
		while (i.hasNext()) {
			Entry e = (Entry) i.next();
			if (e.key.compareTo(key)*order >= 0) {
				i.previous();
				break;
			}
		}
		i.add(n);
		map.put(key, obj);
	}
	
	/**
	 * Drops every list entry equal to the key; removing an absent key changes nothing.
	 */
	public void remove(Comparable key) {
		map.remove(key);
		ListIterator i = list.listIterator();
		while (i.hasNext()) {
			Entry e = (Entry) i.next();
			if (e.key.equals(key)) {
				i.remove();
			}
		}		
	}
	
	public Object get(Comparable key) { return map.get(key); }
	public boolean containsKey(Comparable key) { return map.containsKey(key); }
	
	
	public Iterator /*Object*/ elements() {
		return new ElementIterator(iterator());
	}

	private class ElementIterator extends MappedIterator {
		ElementIterator(java.util.Iterator source) {
			super(source);
		}
		protected Object map(Object o) {
			return ((Entry) o).obj;
		}
	}
	
}
