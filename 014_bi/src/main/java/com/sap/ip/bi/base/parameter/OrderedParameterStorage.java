package com.sap.ip.bi.base.parameter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps parameters in insertion order in an ArrayList. Duplicates are allowed, and contains and
 * removeElements match by equals.
 */
public class OrderedParameterStorage
{
	private final ArrayList<IParameter> parameters;

	/**
	 * Creates a new IParameter storage of ordered parameters.
	 */
	public OrderedParameterStorage()
	{
		this.parameters = new ArrayList<IParameter>();
	}

	/**
	 * Creates a new IParameter storage of ordered parameters.
	 * 
	 * @param initialSize the initial size
	 */
	public OrderedParameterStorage(final int initialSize)
	{
		this.parameters = new ArrayList<IParameter>(initialSize);
	}

	/**
	 * Increases the capacity of the storage.
	 * 
	 * @param minCapacity the new minimum capacity
	 */
	public void ensureCapacity(final int minCapacity)
	{
		this.parameters.ensureCapacity(minCapacity);
	}

	/**
	 * Returns the number of parameters in the storage.
	 * 
	 * @return the number of parameter
	 */
	public int size()
	{
		final int size = this.parameters.size();

		return size;
	}

	/**
	 * Returns whether the storage ist empty.
	 * 
	 * @return whether the storage is empty
	 */
	public boolean isEmpty()
	{
		final boolean isEmpty = this.parameters.isEmpty();

		return isEmpty;
	}

	/**
	 * Returns the element at the given index in the storage.
	 * 
	 * @param index the index of the element
	 * 
	 * @return the element at the given index
	 */
	public IParameter elementAt(final int index)
	{
		final IParameter element = this.parameters.get(index);

		return element;
	}

	/**
	 * Returns whether the storage contains the given element.
	 * 
	 * @param element the element
	 * 
	 * @return whether the storage contains the given element
	 */
	public boolean contains(final IParameter element)
	{
		final boolean contains = this.parameters.contains(element);

		return contains;
	}

	/**
	 * Returns the storage as java.util.Collection.
	 * 
	 * @return the storage as java.util.Collection
	 */
	public Collection<IParameter> elements()
	{
		// Returns the internal list itself, not a copy. Changes made through this collection
		// change the storage, and ParameterEnumeration iterates this same list.
		final Collection<IParameter> col = this.parameters;

		return col;
	}

	/**
	 * Returns the storage as Enumeration.
	 * 
	 * @return the storage as Enumeration
	 */
	public ParameterEnumeration parameterEnumeration()
	{
		final ParameterEnumeration enumeration = new ParameterEnumeration(this);

		return enumeration;
	}

	/**
	 * Returns the storage as array.
	 * 
	 * @return the storage as array
	 */
	public IParameter[] toArray()
	{
		final int size = this.size();
		final IParameter array[] = new IParameter[size];
		// The array has exactly size() slots, so the list fills it and returns this same array.
		final IParameter returnArray[] = this.toArray(array);

		return returnArray;
	}

	/**
	 * Returns the storage as array. See java.util.Collection.
	 * 
	 * @param array the given array
	 * 
	 * @return the storage as array
	 */
	public IParameter[] toArray(IParameter[] array)
	{
		// As in Collection.toArray, an array that is large enough is filled; otherwise a new one
		// of the same runtime type is allocated. Always use the returned array.
		array = this.parameters.toArray(array);

		return array;
	}

	/**
	 * Stores the given IParameter in the storage.
	 * 
	 * @param element the element
	 */
	public void addElement(final IParameter element)
	{
		if (element == null)
		{
			throw new NullPointerException("IParameter to store is null.");
		}

		this.parameters.add(element);
	}

	/**
	 * Stores the given OrderedParameterStorage in the storage.
	 * 
	 * @param storage the given OrderedParameterStorage
	 */
	public void addStorage(final OrderedParameterStorage storage)
	{
		this.parameters.addAll(storage.parameters);
	}

	/**
	 * Stores the given element at the given index in the storage.
	 * 
	 * @param element the element to add
	 * @param index the index at which the element has to be added
	 */
	public void insertElementAt(final IParameter element, final int index)
	{
		// index may range from 0 to size(). Elements at and after index move one place to the
		// right.
		this.parameters.add(index, element);
	}

	/**
	 * Stores the given storage at the given index in the storage.
	 * 
	 * @param storage the Storage to add
	 * @param index the index at which the storage has to be added
	 */
	public void insertStorageAt(final OrderedParameterStorage storage, final int index)
	{
		this.parameters.addAll(index, storage.parameters);
	}

	/**
	 * Removes the given element from the storage.
	 * 
	 * @param element the element to remove
	 * 
	 * @return whether the element was removed
	 */
	public boolean removeElements(final IParameter element)
	{
		// ArrayList.remove(Object) removes only the first equal element, so later duplicates stay
		// in the storage.
		final boolean removed = this.parameters.remove(element);

		return removed;
	}

	/**
	 * Removes the element at the given index in the storage.
	 * 
	 * @param index the index at which the element has to be removed
	 * 
	 * @return the removed element
	 */
	public IParameter removeElementAt(final int index)
	{
		// index must lie in 0..size()-1, otherwise an IndexOutOfBoundsException is thrown before
		// anything is removed.
		final IParameter removed = this.parameters.get(index);
		this.parameters.remove(index);

		return removed;
	}

	/**
	 * Removes all elements from the storage.
	 */
	public void clear()
	{
		this.parameters.clear();
	}

	public String toString()
	{
		final String separator = System.getProperty("line.separator");
		// Stays null for an empty storage, so toString then returns null rather than an empty
		// string.
		String result = null;
		final int size = this.size();

		for (int i = 0; i < size; ++i)
		{
			final IParameter parameter = this.elementAt(i);
			final String string = parameter.toString();

			if (result == null)
			{
				result = string;
			}
			else
			{
				result = result + separator + string;
			}
		}

		return result;
	}
}
