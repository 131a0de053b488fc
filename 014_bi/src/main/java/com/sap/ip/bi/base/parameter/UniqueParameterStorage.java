package com.sap.ip.bi.base.parameter;

import com.sap.ip.bi.util.CollectionUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Maps arbitrary keys to parameters in a HashMap. Each key holds at most one parameter, iteration
 * order is not insertion order, and a null key is accepted but null values are not.
 */
public class UniqueParameterStorage
{
	private final HashMap<Object, IParameter> parameters;

	/**
	 * Creates an empty unique IParameter storage.
	 */
	public UniqueParameterStorage()
	{
		this.parameters = new HashMap<Object, IParameter>();
	}

	/**
	 * Creates a new empty unique parameter storage (HashMap).
	 * 
	 * @param initialSize the initial space allocation
	 */
	public UniqueParameterStorage(final int initialSize)
	{
		this.parameters = new HashMap<Object, IParameter>(CollectionUtils.calculateHashMapSize(initialSize));
	}

	/**
	 * Returns the number of parameter in the storage (see java.util.Map).
	 * 
	 * @return the number of parameter
	 */
	public int size()
	{
		final int size = this.parameters.size();

		return size;
	}

	/**
	 * Returns whether the storage ist empty (see java.util.Map).
	 * 
	 * @return whether the storage is empty
	 */
	public boolean isEmpty()
	{
		final boolean isEmpty = this.parameters.isEmpty();

		return isEmpty;
	}

	/**
	 * Returns whether a parameter is assigned to the given key (see java.util.Map).
	 * 
	 * @param key the given key
	 * 
	 * @return whether a parameter is assigned to the given key
	 */
	public boolean containsKey(final Object key)
	{
		final boolean containsKey = this.parameters.containsKey(key);

		return containsKey;
	}

	/**
	 * Returns whether the given value is stored in the storage (see java.util.Map).
	 * 
	 * @param value the given IParameter
	 * 
	 * @return whether the given value is stored in the storage
	 */
	public boolean containsValue(final IParameter value)
	{
		final boolean containsValue = this.parameters.containsValue(value);

		return containsValue;
	}

	/**
	 * Returns the parameter that is assigned to the given key (see java.util.Map).
	 * 
	 * @param key the given key
	 * 
	 * @return the parameter assigned to the given key
	 */
	public IParameter getElement(final Object key)
	{
		final IParameter value = this.parameters.get(key);

		return value;
	}

	/**
	 * Returns the storage as java.util.Collection.
	 * 
	 * @return the storage as java.util.Collection
	 */
	public Collection<IParameter> elements()
	{
		// values() is a live view of the map, not a copy. ParameterEnumeration iterates it
		// directly.
		final Collection<IParameter> col = this.parameters.values();

		return col;
	}

	/**
	 * Returns the keys of the storage.
	 * 
	 * @return the keys of the storage
	 */
	public Collection<Object> keys()
	{
		final Collection<Object> keys = this.parameters.keySet();
		
		return keys;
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
		array = this.parameters.values().toArray(array);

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
	 * @param array the given array
	 * 
	 * @return the keys as array
	 */
	public Object[] toKeyArray(Object[] array)
	{
		array = this.parameters.keySet().toArray(array);

		return array;
	}

	/**
	 * Stores a parameter with the given key in the storage.
	 * 
	 * @param key the given key
	 * @param value the given value
	 * 
	 * @return the previous parameter stored with the given key or null if no parameter is
	 * 		stored with the given key yet
	 */
	public IParameter putElement(final Object key, final IParameter value)
	{
		if (value == null)
		{
			throw new NullPointerException("IParameter to store is null.");
		}

		// Putting under an existing key replaces the old parameter and returns it.
		final IParameter returnValue = this.parameters.put(key, value);

		return returnValue;
	}

	/**
	 * Stores the given UniqueParameterStorage in the storage.
	 * 
	 * @param storage the given UniqueParameterStorage
	 */
	public void putStorage(final UniqueParameterStorage storage)
	{
		// Entries of the other storage overwrite entries with equal keys. The parameters are
		// shared between both storages, not copied.
		this.parameters.putAll(storage.parameters);
	}

	/**
	 * Removes all elements in the list with the given IParameter from the storage.
	 * 
	 * @param element the element to remove
	 * 
	 * @return whether the element was removed
	 */
	public boolean removeElements(final IParameter element)
	{
		boolean removed = false;

		final Object array[] = new Object[this.size()];
		// Keys are copied into an array first, so entries can be removed inside the loop without a
		// ConcurrentModificationException.
		final Object keys[] = this.toKeyArray(array);

		for (int i = 0; i < keys.length; i++)
		{
			final Object currentKey = keys[i];
			final IParameter comp = this.getElement(currentKey);

			// comp is never null, since null values are refused on storing. Every key mapped to a
			// parameter equal to element is removed, not just the first.
			if (comp.equals(element))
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
	 * @param key the key which has to be removed
	 * @return previously stored value with the given key
	 */
	public IParameter removeKey(final Object key)
	{
		final IParameter value = this.parameters.remove(key);

		return value;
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
		// Stays null for an empty storage. The lines come in HashMap order, not insertion order.
		String result = null;
		final Iterator<Object> it = this.parameters.keySet().iterator();

		while (it.hasNext() == true)
		{
			final Object key = it.next();
			final IParameter param2 = this.getElement(key);
			final String string = param2.toString();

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
