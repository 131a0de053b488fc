package com.sap.ip.bi.base.parameter;

import java.util.Collection;
import java.util.Iterator;

/**
 * Single-pass enumeration. The iterator is created once in the constructor and cannot be reset;
 * create a new enumeration to walk the elements again.
 */
public class ParameterEnumeration
{
	private final Collection<IParameter> collection;
	private final Iterator<IParameter> iterator;

	/**
	 * Creates a new IParameter enumeration of the given storage.
	 * 
	 * @param storage the given IParameter storage
	 */
	public ParameterEnumeration(final OrderedParameterStorage storage)
	{
		this.collection = storage.elements();
		// The collection is the storage's live view, not a copy. Changing the storage while
		// enumerating may make nextElement throw ConcurrentModificationException.
		this.iterator = this.collection.iterator();
	}

	/**
	 * Creates a new IParameter enumeration of the given storage.
	 * 
	 * @param storage the given IParameter storage
	 */
	public ParameterEnumeration(final UniqueParameterStorage storage)
	{
		this.collection = storage.elements();
		this.iterator = this.collection.iterator();
	}

	/**
	 * Creates a new IParameter enumeration of the given collection.
	 * 
	 * @param collection the given collection
	 */
	public ParameterEnumeration(final Collection<IParameter> collection)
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
		// size, isEmpty, contains and toArray always look at the whole collection, however far the
		// enumeration has advanced.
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
	public boolean contains(final IParameter element)
	{
		final boolean contains = this.collection.contains(element);

		return contains;
	}

	/**
	 * Returns an array of IParameter of the enumeration. See java.util.Collection.
	 * 
	 * @return array of IParameter
	 */
	public IParameter[] toArray()
	{
		final int size = this.collection.size();
		final IParameter array[] = new IParameter[size];
		final IParameter returnArray[] = this.toArray(array);

		return returnArray;
	}

	/**
	 * Returns an array of IParameter of the enumeration. See java.util.Collection.
	 * 
	 * @param array the given array
	 * 
	 * @return array of IParameter
	 */
	public IParameter[] toArray(IParameter[] array)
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
	public IParameter nextElement()
	{
		// Throws NoSuchElementException once hasMoreElements returns false.
		final IParameter next = this.iterator.next();

		return next;
	}
}
