package com.sap.ip.bi.base.parameter;

import java.util.Collection;
import java.util.Iterator;

/**
 * Single-pass enumeration over parameter lists. The iterator is fixed at construction and cannot
 * be reset.
 */
public class ParameterListEnumeration
{
	private final Collection<IParameterList> collection;
	private final Iterator<IParameterList> iterator;

	/**
	 * Creates a new IParameterList enumeration of the given storage.
	 * 
	 * @param storage the given IParameterList storage
	 */
	public ParameterListEnumeration(final UniqueParameterListStorage storage)
	{
		this.collection = storage.elements();
		// elements() is the storage's live HashMap view. Changing the storage while enumerating
		// may make nextElement throw ConcurrentModificationException. Order follows the HashMap,
		// not insertion.
		this.iterator = this.collection.iterator();
	}

	/**
	 * Creates a new IParameterList enumeration of the given collection.
	 * 
	 * @param collection the given collection
	 */
	public ParameterListEnumeration(final Collection<IParameterList> collection)
	{
		this.collection = collection;
		this.iterator = this.collection.iterator();
	}

	/**
	 * Returns the number of elements in the enumeration.
	 * 
	 * @return the number of elements
	 */
	public int size()
	{
		// size, isEmpty and contains always look at the whole collection, independent of the
		// enumeration's position.
		final int size = this.collection.size();

		return size;
	}

	/**
	 * Returns whether the enumeration is empty.
	 * 
	 * @return whether the enumeration is empty
	 */
	public boolean isEmpty()
	{
		final boolean isEmpty = this.collection.isEmpty();

		return isEmpty;
	}

	/**
	 * Returns whether the enumeration contains the given element.
	 * 
	 * @param element the given element
	 * 
	 * @return whether the enumeration contains the given element
	 */
	public boolean contains(final IParameterList element)
	{
		final boolean contains = this.collection.contains(element);

		return contains;
	}

	/**
	 * Returns an array of IParameterList of the enumeration. See java.util.Collection.
	 * 
	 * @return array of IParameterList
	 */
	public IParameterList[] toArray()
	{
		final int size = this.collection.size();
		final IParameterList array[] = new IParameterList[size];
		final IParameterList returnArray[] = this.toArray(array);

		return returnArray;
	}

	/**
	 * Returns an array of IParameterList of the enumeration. See java.util.Collection.
	 * 
	 * @param array the given array
	 * 
	 * @return array of IParameterList
	 */
	public IParameterList[] toArray(IParameterList[] array)
	{
		array = this.collection.toArray(array);

		return array;
	}

	/**
	 * Returns true if the enumeration contains more elements.
	 * 
	 * @return whether the enumeration contains more elements
	 */
	public boolean hasMoreElements()
	{
		final boolean hasMoreElements = this.iterator.hasNext();

		return hasMoreElements;
	}

	/**
	 * Returns the next element of the enumeration.
	 * 
	 * @return the next element of the enumeration
	 */
	public IParameterList nextElement()
	{
		// Throws NoSuchElementException once hasMoreElements returns false.
		final IParameterList next = this.iterator.next();

		return next;
	}
}
