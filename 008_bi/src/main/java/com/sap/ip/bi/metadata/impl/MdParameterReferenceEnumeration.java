/*
 * Wraps a collection of nested-parameter references, taken either from reference storage or given
 * directly, and offers size, membership, array copies and an Enumeration-style walk. The iterator
 * is built once in the constructor, so hasMoreElements and nextElement give one pass only. size,
 * contains and toArray read the underlying collection each time.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.metadata.IMdParameterReference;

import java.util.Collection;
import java.util.Iterator;

public class MdParameterReferenceEnumeration {

	private final Collection<IMdParameterReference> collection;
	private final Iterator<IMdParameterReference> iterator;

	public MdParameterReferenceEnumeration(OrderedUniqueMdParameterReferenceStorage mdNestedParameterReferenceStorage) {

		this.collection = mdNestedParameterReferenceStorage.elements();
		this.iterator = this.collection.iterator();
	}

	public MdParameterReferenceEnumeration(Collection<IMdParameterReference> collection) {

		this.collection = collection;
		this.iterator = this.collection.iterator();
	}

	public int size() {

		return this.collection.size();
	}

	public boolean isEmpty() {

		return this.collection.isEmpty();
	}

	public boolean contains(IMdParameterReference element) {

		return this.collection.contains(element);
	}

	public IMdParameterReference[] toArray() {

		IMdParameterReference[] array = new IMdParameterReference[this.collection.size()];
		return toArray(array);
	}

	/**
	 * Follows Collection.toArray(T[]): the given array is filled if it is large enough, otherwise
	 * a new array of the same type comes back, so callers must use the returned one.
	 */
	public IMdParameterReference[] toArray(IMdParameterReference[] array) {

		array = this.collection.toArray(array);
		return array;
	}

	public boolean hasMoreElements() {

		return this.iterator.hasNext();
	}

	public IMdParameterReference nextElement() {

		return this.iterator.next();
	}
}
