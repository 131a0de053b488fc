package com.sap.ip.bi.base.parameter;

import com.sap.ip.bi.util.CollectionUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Maps arbitrary keys to parameter lists in a HashMap. Each key holds at most one list, iteration
 * order is not insertion order, and a null key is accepted but null values are not.
 */
public class UniqueParameterListStorage
{
	private final HashMap<Object, IParameterList> parameterLists;

	/**
	 * Creates an empty unique IParameterList storage.
	 */
	public UniqueParameterListStorage()
	{
		this.parameterLists = new HashMap<Object, IParameterList>();
	}

	/**
	 * Creates a new empty unique IParameterList storage (HashMap).
	 * 
	 * @param initialSize
	 *            the initial space allocation
	 */
	public UniqueParameterListStorage(final int initialSize)
	{
		this.parameterLists =
			new HashMap<Object, IParameterList>(
				CollectionUtils.calculateHashMapSize(initialSize));
	}

	/**
	 * Returns the number of parameter lists in the storage (see java.util.Map).
	 * 
	 * @return the number of parameter lists.
	 */
	public int size()
	{
		final int size = this.parameterLists.size();

		return size;
	}

	/**
	 * Returns whether the storage is empty (see java.util.Map).
	 * 
	 * @return whether the storage is empty.
	 */
	public boolean isEmpty()
	{
		final boolean isEmpty = this.parameterLists.isEmpty();

		return isEmpty;
	}

	/**
	 * Returns whether a parameter list is assigned to the given key (see java.util.Map).
	 * 
	 * @param key
	 *            the given key
	 * 
	 * @return whether a parameter list is assigned to the given key
	 */
	public boolean containsKey(final Object key)
	{
		final boolean containsKey = this.parameterLists.containsKey(key);

		return containsKey;
	}

	/**
	 * Returns whether the given value is stored in the storage (see java.util.Map).
	 * 
	 * @param value
	 *            the given IParameterList
	 * 
	 * @return whether the given value is stored in the storage
	 */
	public boolean containsValue(final IParameterList value)
	{
		final boolean containsValue = this.parameterLists.containsValue(value);

		return containsValue;
	}

	/**
	 * Returns the object that is assigned to the given key (see java.util.Map).
	 * 
	 * @param key
	 *            the given key
	 * 
	 * @return the object assigned to the given key
	 */
	public IParameterList getElement(final Object key)
	{
		final IParameterList value = this.parameterLists.get(key);

		return value;
	}

	/**
	 * Returns the storage as java.util.Collection.
	 * 
	 * @return the storage as java.util.Collection
	 */
	public Collection<IParameterList> elements()
	{
		// values() is a live view: removing from it removes entries, and ParameterListEnumeration
		// iterates it directly.
		final Collection<IParameterList> col = this.parameterLists.values();

		return col;
	}

	/**
	 * Returns the keys of the storage.
	 * 
	 * @return the keys of the storage
	 */
	public Collection<Object> keys()
	{
		final Collection<Object> keys = this.parameterLists.keySet();
		
		return keys;
	}

	/**
	 * Returns the storage as Enumeration.
	 * 
	 * @return the storage as Enumeration
	 */
	public ParameterListEnumeration parameterListEnumeration()
	{
		final ParameterListEnumeration enumeration = new ParameterListEnumeration(this);

		return enumeration;
	}

	/**
	 * Returns the storage as array.
	 * 
	 * @return the storage as array
	 */
	public IParameterList[] toArray()
	{
		final int size = this.size();
		final IParameterList array[] = new IParameterList[size];
		final IParameterList returnArray[] = this.toArray(array);

		return returnArray;
	}

	/**
	 * Returns the storage as array. See java.util.Collection.
	 * 
	 * @param array
	 *            the given array
	 * 
	 * @return the storage as array
	 */
	public IParameterList[] toArray(IParameterList[] array)
	{
		array = this.parameterLists.values().toArray(array);

		return array;
	}

	/**
	 * Returns the keys of the storage as array.
	 * 
	 * @return the keys as array
	 */
	public Object[] toKeyArray()
	{
		final int size = this.size();
		final Object array[] = new Object[size];
		final Object returnArray[] = this.toKeyArray(array);

		return returnArray;
	}

	/**
	 * Returns the keys of the storage as array. See java.util.Collection.
	 * 
	 * @param array
	 *            the given array
	 * 
	 * @return the keys as array
	 */
	public Object[] toKeyArray(Object[] array)
	{
		array = this.parameterLists.keySet().toArray(array);

		return array;
	}

	/**
	 * Stores a parameter list with the given key in the storage.
	 * 
	 * @param key
	 *            the given key
	 * @param value
	 *            the given value
	 * 
	 * @return the previous parameter list stored with the given key or null if no parameter list is
	 * 		stored with the given key yet
	 */
	public IParameterList putElement(
		final Object key,
		final IParameterList value)
	{
		if (value == null)
		{
			throw new NullPointerException("IParameterList to store is null.");
		}

		// Putting under an existing key replaces the old list and returns it.
		final IParameterList returnValue = this.parameterLists.put(key, value);

		return returnValue;
	}

	/**
	 * Stores the given UniqueParameterListStorage in the storage.
	 * 
	 * @param storage
	 *            the given UniqueParameterListStorage
	 */
	public void putStorage(final UniqueParameterListStorage storage)
	{
		// Entries of the other storage overwrite entries with equal keys here. The lists
		// themselves are shared between both storages, not copied.
		this.parameterLists.putAll(storage.parameterLists);
	}

	/**
	 * Removes all elements in the list with the given IParameterList from the storage.
	 * 
	 * @param element
	 *            the element to remove
	 * 
	 * @return whether the element was removed
	 */
	public boolean removeElements(final IParameterList element)
	{
		boolean removed = false;

		// Keys are copied into an array first, so entries can be removed inside the loop without a
		// ConcurrentModificationException from the map.
		final Object array[] = new Object[this.size()];
		final Object keys[] = this.toKeyArray(array);

		for (int i = 0; i < keys.length; i++)
		{
			final Object currentKey = keys[i];
			final IParameterList comp = this.getElement(currentKey);
			// comp is never null, because putElement refuses null values and putStorage only
			// copies from another storage that does the same. Matching uses equals, and every key
			// mapped to an equal list is removed.
			if (comp.equals(element) == true)
			{
				this.removeKey(currentKey);
				removed = true;
			}
		}

		return removed;
	}

	/**
	 * Removes the given key from the storage.
	 * 
	 * @param key
	 *            the key which has to be removed
	 * @return previously stored value with the given key
	 */
	public IParameterList removeKey(final Object key)
	{
		final IParameterList value = this.parameterLists.remove(key);

		return value;
	}

	/**
	 * Removes all elements from the storage.
	 */
	public void clear()
	{
		this.parameterLists.clear();
	}

	public String toString()
	{
		final String separator = System.getProperty("line.separator");
		// Stays null for an empty storage. The lines come in HashMap order, not insertion order.
		String result = null;
		final Iterator<Object> it = this.parameterLists.keySet().iterator();

		while (it.hasNext() == true)
		{
			final Object key = it.next();
			final IParameterList paramList = this.getElement(key);
			final String string = paramList.toString();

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
