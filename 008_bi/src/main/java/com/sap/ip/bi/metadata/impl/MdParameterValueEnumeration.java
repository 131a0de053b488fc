/*
 * Wraps a collection of parameter values, taken either from value storage or given directly, and
 * offers size, membership, array copies and an Enumeration-style walk. The iterator is made once
 * in the constructor, so hasMoreElements and nextElement allow one pass only. size, contains and
 * toArray read the underlying collection each time.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.metadata.IMdParameterValue;

import java.util.Collection;
import java.util.Iterator;

public class MdParameterValueEnumeration {

	private final Collection<IMdParameterValue> collection;
	private final Iterator<IMdParameterValue> iterator;

	public MdParameterValueEnumeration(OrderedUniqueMdParameterValueStorage mdParameterValueStorage) {

		this.collection = mdParameterValueStorage.elements();
		this.iterator = this.collection.iterator();
	}

	public MdParameterValueEnumeration(Collection<IMdParameterValue> collection) {

		this.collection = collection;
		this.iterator = this.collection.iterator();
	}

	public int size() {

		return this.collection.size();
	}

	public boolean isEmpty() {

		return this.collection.isEmpty();
	}

	public boolean contains(IMdParameterValue element) {

		return this.collection.contains(element);
	}

	public IMdParameterValue[] toArray() {

		IMdParameterValue[] array = new IMdParameterValue[this.collection.size()];
		return toArray(array);
	}

	/**
	 * Follows Collection.toArray(T[]): the given array is filled if it has room, otherwise a new
	 * array of the same type is returned, so the result replaces the argument.
	 */
	public IMdParameterValue[] toArray(IMdParameterValue[] array) {

		array = this.collection.toArray(array);
		return array;
	}

	public boolean hasMoreElements() {

		return this.iterator.hasNext();
	}

	public IMdParameterValue nextElement() {

		return this.iterator.next();
	}
}
