/*
 * Wraps a collection of parameters, taken either from parameter storage or given directly, and
 * offers size, membership, array copies and an Enumeration-style walk. The iterator is created
 * once in the constructor, so hasMoreElements and nextElement give a single pass. size, contains
 * and toArray read the underlying collection each time.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.metadata.IMdParameter;

import java.util.Collection;
import java.util.Iterator;

public class MdParameterEnumeration {

	private final Collection<IMdParameter> collection;
	private final Iterator<IMdParameter> iterator;

	public MdParameterEnumeration(OrderedUniqueMdParameterStorage mdParameterStorage) {
		this.collection = mdParameterStorage.elements();
		this.iterator = this.collection.iterator();
	}

	public MdParameterEnumeration(Collection<IMdParameter> collection) {
		this.collection = collection;
		this.iterator = this.collection.iterator();
	}

	public int size() {
		return this.collection.size();
	}

	public boolean isEmpty() {
		return this.collection.isEmpty();
	}

	public boolean contains(IMdParameter element) {
		return this.collection.contains(element);
	}

	public IMdParameter[] toArray() {
		IMdParameter[] array = new IMdParameter[this.collection.size()];
		return toArray(array);
	}

	/**
	 * Follows Collection.toArray(T[]): the given array is filled if it is large enough, otherwise
	 * a new one of the same type is returned, so the result is what callers must use.
	 */
	public IMdParameter[] toArray(IMdParameter[] array) {
		array = this.collection.toArray(array);
		return array;
	}

	public boolean hasMoreElements() {
		return this.iterator.hasNext();
	}

	public IMdParameter nextElement() {
		return this.iterator.next();
	}
}
