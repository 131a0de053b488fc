package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.metadata.IMdParameterValue;
import com.sap.ip.bi.util.CollectionUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 *	Methods to be used for access to 'java.util.ArrayList' if it is necessary to control the name of elements 
 *  to identify them uniquely, because in a ArrayList one element's name can occur more than once 
 */
public class OrderedUniqueMdParameterValueStorage
{

	/**
	 * These three structures always hold the same entries: keys.get(i) is the key of
	 * values.get(i), and mdParameterValues maps each key to that same value. Every mutator updates
	 * all three together, and each key occurs at most once.
	 */
	private final ArrayList<String>        keys;
	private final ArrayList<IMdParameterValue>  values;
	private final HashMap<String, IMdParameterValue> mdParameterValues;


	
	/** Refer to {@link java.util.ArrayList#ArrayList()} */
	public OrderedUniqueMdParameterValueStorage()
	{
		keys = new ArrayList<String>();
		values = new ArrayList<IMdParameterValue>();
		mdParameterValues = new HashMap<String, IMdParameterValue>();
	}

	
	/** Refer to {@link java.util.ArrayList#ArrayList(int)} */
	public OrderedUniqueMdParameterValueStorage(int initialSize)
	{
		keys = new ArrayList<String>(initialSize);
		values = new ArrayList<IMdParameterValue>(initialSize);
		// Only the map gets a derived capacity; the two lists take initialSize as it is.
		mdParameterValues = new HashMap<String, IMdParameterValue>(CollectionUtils.calculateHashMapSize(initialSize));
	}


	/**
	 *	Increases the capacity of (both) the internal {@link ArrayList java.util.ArrayList} instance,
	 *	if necessary, to ensure that it can hold at least the number of elements 
	 * 	specified by the minimum capacity argument.
	 * 
	 *	Refer to {@linkplain java.util.ArrayList#ensureCapacity}.
	 *
	 * 	@param minCapacity - the desired minimum capacity
	 */
	public void ensureCapacity(int minCapacity)
	{
		// Only the two lists are presized; the map's capacity is left alone.
		keys.ensureCapacity(minCapacity);
		values.ensureCapacity(minCapacity);
	}
	

	/**
	 *	Returns the number of IMdParameterValue in this storage.
	 */
	public int size()
	{
		return keys.size();
	}

	
	/**
	 *	Returns true if this storage contains no elements.
	 */
	public boolean isEmpty()
	{
		return keys.isEmpty();
	}



	/**
	 *	Determines whether this array contains the specified key.<br>
	 *	
	 *	<b>Note:</b><br/>
	 *	Rather restricted method since is makes sense only if the components
	 *	of the vector are unique. If this is not the case call indexOfKey( String key) 
	 * 	and compare its containing mdParameterValue with your parameter.
	 *	@param key Value to search for within this storage.
	 *	@return <b>true</b>, if the array contains the specified value, otherwise <b>false</b>
	 */
	public boolean containsKey(String key)
	{
		// This is a linear scan over the key list, while getElement looks up through the map.
		return keys.contains(key);
	}

	
	/**
	 *	Tests whether the specified IMdParameterValue is a component in this storage
	 *	Note: 
	 * 	Rather restricted method since is makes sense only if the components of the vector are unique
	 * 	If this is not the case to a search call indexOfKey( String key) 
	 * 	and compare the containing mdParameterValue with the parameter
	 *	@param mdParameterValue Value to search for within OrderedUniqueMdParameterValueStorage.
	 *	@return Return true if the specified object is the same as a component in this array.
	 */
	public boolean containsValue(IMdParameterValue mdParameterValue)
	{
		return values.contains(mdParameterValue);
	}

	
	/**
	 *	Searches for the first occurence of the given key.
	 *
	 *	@return The index of the first occurrence of the argument in this array;
	 *	        returns -1 if the object is not found.
	 */
	public int indexOfKey(String key)
	{
		return keys.indexOf(key);
	}

	
	/**
	 *	Retrieve the mdParameterValue at a given position (index).
	 *	@param index - Position within this storage.
	 * 	@return IMdParameterValue that is stored at the specified index.
	 */
	public IMdParameterValue elementAt(int index)
	{
		return values.get(index);
	}

	
	/**
	 *	Retrieve the key at a given position (index).
	 *	@param index - Position within keys List.
	 *	@return 'String' key that is stored at the specified index.
	 */
	public String keyAt(int index)
	{
		return keys.get(index);
	}

	
	/**
	 *	Returns the mdParameterValue to which the specified key is mapped, or null if this map contains no mapping for the key. 
	 *	@param key - String Key for the mapping.
	 *	@return IMdParameterValue that matches the key or null.
	 */
	public IMdParameterValue getElement(String key)
	{
		// A null result always means the key is absent, because insertElementAt rejects null
		// values.
		return mdParameterValues.get(key);
	}
	

	/**
	 *	Returns elements in this storage.
	 *	Modifying the returning collection or entries in the set through this collection 
	 *	modifies this map.
	 */
	public Collection<IMdParameterValue> elements()
	{
		// Returns the live internal list, not a copy. Changes made through it do not reach the key
		// list or the map.
		return values;
	}
	
	/**
	 *	Returns keys of the mdParameterValues stored in this storage.
	 *	Modifying the returning collection or entries in the set through this collection 
	 *	modifies this map.
	 */
	public Collection<String> keys()
	{
		// Returns the live internal list. Changes made through it do not reach the values or the
		// map.
		return keys;
	}
		
	/**
	 *	Return an enumeration of the elements of this storage.
	 * 	@return MdParameterValueEnumeration of the underlying ordered unique storage
	 */
	public MdParameterValueEnumeration mdParameterValueEnumeration()
	{
		MdParameterValueEnumeration mdParameterValueEnumeration = new MdParameterValueEnumeration(this);
		return mdParameterValueEnumeration;
	}

	
	/**
	 *	Returns all the stored IMdParameterValue.
	 *
	 *	@return array of all the stored IMdParameterValue values.
	 */
	public IMdParameterValue[] toArray()
	{
		int size = size();
		IMdParameterValue[] mdParameterValuesArray = new IMdParameterValue[size];
		return toArray(mdParameterValuesArray);

	}
	
	/**
	 *	Append all elements of this Storage to the given object array.
	 *	
	 *	@param mdParameterValues - This array (yes, an empty array of the appropriate size) 
	 *		is filled with all elements of this Storage, and returned by the method.
	 */
	public IMdParameterValue[] toArray(IMdParameterValue[] mdParameterValues)
	{
		// Follows ArrayList.toArray(T[]): an array that is too small is replaced by a new one of
		// the right size, and a larger one gets null after the last element. Always use the
		// returned array.
		mdParameterValues =  values.toArray(mdParameterValues);
		return mdParameterValues;
	}

	
	/**
	 *	Returns all the stored String keys.
	 *
	 *	@return String array of all the stored keys.
	 */
	public String[] toKeyArray()
	{
		int size = size();
		String[] keys = new String[size];
		return toKeyArray(keys);

	}
	
	/**
	 *	Append all keys of this Storage to the given array.
	 *	
	 *	@param keys - An array ( an empty array of the appropriate size) 
	 *		is filled with all elements of this Storage, and returned by the method.
	 */
	public String[] toKeyArray(String[] keys)
	{
		 keys = this.keys.toArray(keys);
		return keys;
	}

	/**
	 * Put the IMdParameterValue at the end of the array, overwriting 
	 * 											the parameter value specified by key.
	 * @param key - Key with which the specified mdParameterValue is to be associated.
	 * @param mdParameterValue - mdParameterValue to be associated with the specified key.
	 * @return previous value or null.
	 */
	public IMdParameterValue put( String key, IMdParameterValue mdParameterValue)
	{
		// Unlike Map.put, an existing key is moved to the end rather than keeping its position.
		return addElement(key, mdParameterValue);
	}

	
	/**
	 *	Insert the IMdParameterValue at the end of the array.
	 *	@param key String key for inserting IMdParameterValue.
	 *	@param mdParameterValue IMdParameterValue to be inserted into the array.
	 */
	public IMdParameterValue addElement( String key, IMdParameterValue mdParameterValue)
	{
		int lastEntryIndex = keys.size();
		return insertElementAt( key, mdParameterValue, lastEntryIndex);
	}

	/**
	 *	Append the entries of the parameterValueStorage to the end of this storage.
	 *	@param mdParameterValueStorage OrderedUniqueMdParameterValueStorage with parameters to be added to this parameter value storage.
	 */
	public void addStorage( OrderedUniqueMdParameterValueStorage mdParameterValueStorage)
	{
		int size = size();
		// The size is taken before anything is inserted, so new entries go after all current ones.
		insertStorageAt( mdParameterValueStorage, size);
	}

	/**
	 *	Insert the IMdParameterValue at the desired index into the array.
	 *	If there is already a parameter value with the specified key 
	 *	then the new mdParameterValue overwrites the old one 
	 *  and has at the new index the new position.
	 *	@param key String key for inserting IMdParameterValue.
	 *	@param mdParameterValue IMdParameterValue to be inserted into the array.
	 *	@param index Position where the parameter value should be inserted. 
	 *			The original position of the IMdParameterValue is ignored.
	 *	@return Old IMdParameterValue that was replaced or null.
	 */
	public IMdParameterValue insertElementAt( String key, IMdParameterValue mdParameterValue, int index)
	{
		if (key == null)
		{
			throw new NullPointerException("Key for inserting IMdParameterValue is null.");
		}
		if (mdParameterValue == null)
		{
			throw new NullPointerException("IMdParameterValue for inserting is null.");
		}

		// This class has no strict mode, so an existing key is always replaced, never rejected.
		IMdParameterValue previousValue = getElement(key);
		int newIndex = index;
		
		if (previousValue != null)
		{
			int oldIndex = keys.indexOf(key);
			// The old entry is removed from all three structures first, so the key never appears
			// twice.
			keys.remove( oldIndex);
			values.remove( oldIndex);
			mdParameterValues.remove( key);
			// Removing an entry that sits before the target shifts every later position left by
			// one. Example: keys [a,b,c], insert b at 3. b is removed from 1, leaving [a,c], and 3
			// becomes 2, giving [a,c,b].
			if (oldIndex < newIndex)
			{
				newIndex--;
			}
		}
		
		// After any removal, index must lie within 0..size(); otherwise ArrayList.add throws
		// IndexOutOfBoundsException.
		keys.add( newIndex, key);
		values.add( newIndex, mdParameterValue);
		mdParameterValues.put( key, mdParameterValue);
		
		return previousValue;
	}
	
	/**
	 *	Insert the entries of the parameterValueStorage into this storage at the position with index. 
	 *	If there are already entries with the the keys in any mdParameterValueStorage
	 *  then the new mdParameterValueStorage overwrites the old one 
	 *  and has for these mdParameterValue the new position.
	 *	@param mdParameterValueStorage OrderedUniqueMdParameterValueStorage with parameter values to be added into the array.
	 *	@param index Position where the parameter value should be inserted.
	 *			The original positions of the overwritten IMdParameterValues are ignored.
	 */

	public void insertStorageAt( OrderedUniqueMdParameterValueStorage mdParameterValueStorage, int index)
	{
		int newElements = 0;
		// Counts the keys not yet present, so the lists can be presized once for the final size.
		for ( Iterator<String> iterator = mdParameterValueStorage.keys.iterator(); iterator.hasNext();)
		{
			String key = iterator.next();
			if (!containsKey(key))
			{
				newElements++;
			}
		}
		int size = size();
		int newSize = size + newElements;

		ensureCapacity(newSize);
		
		int currentIndex = index;
		
		for (int i = 0, n = mdParameterValueStorage.size(); i < n; i++)
		{
			String keyToInsert = mdParameterValueStorage.keys.get(i);
			IMdParameterValue mdParameterValueToInsert = mdParameterValueStorage.values.get(i);
			int oldIndex = indexOfKey(keyToInsert);
			IMdParameterValue replaceMdParameterValue = insertElementAt( keyToInsert, mdParameterValueToInsert, currentIndex);
			// A new key, or a key moved from at or after the insert position, lands at the
			// position, so the position advances; a key moved from before it lands just before
			// it. Example: this [a,b], other [a,c], index 2. a moves to 1,
			// giving [b,a], and the position stays 2; c then goes to 2, giving [b,a,c].
			if (replaceMdParameterValue == null || oldIndex >= currentIndex)
			{
				currentIndex++;
			}
		}		
		
	}

	/**
	 *	Removes the mdParameterValue with the specified key from this array.
	 * @param key String key for removing IMdParameterValue.
	 * @return The removed IMdParameterValue.
	 */
	public IMdParameterValue removeKey(String key)
	{
		// The map is asked first. A non-null result proves the key is in the list, so indexOf
		// cannot return -1 here.
		IMdParameterValue mdParameterValueToRemove = mdParameterValues.remove(key);
		if (mdParameterValueToRemove != null)
		{
			int removeIndex = keys.indexOf(key);
			keys.remove(removeIndex);
			values.remove(removeIndex);
		}
		return mdParameterValueToRemove;
	}

	/**
	 *	Deletes an element at a specified position within the array.
	 *	@param index Position within the array of the mdParameterValue to delete.
	 *	@return The removed IMdParameterValue.
	 */
	public IMdParameterValue removeElementAt(int index)
	{
		// Throws IndexOutOfBoundsException for an index outside 0..size()-1. The key at the same
		// position is removed as well, so the lists stay aligned.
		IMdParameterValue mdParameterValueToRemove = values.remove(index);
		if (mdParameterValueToRemove != null)
		{
			String keyToRemove = keys.remove(index);
			mdParameterValues.remove(keyToRemove);
		}
		return mdParameterValueToRemove;
	}


	/**
	 *	Deletes all occurrences of a certain IMdParameterValue in this ordered unique storage.
	 *  IMdParameterValue is certain if it equals() with the parameter
	 *	@param mdParameterValue Parameter value to be deleted. 
	 *	@return boolean true - at least one element has been deleted.
	 *		 false - ordered unique storage is not modified 
	 */
	public boolean removeElements(IMdParameterValue mdParameterValue)
	{
		boolean removed = false;
		// Walks backwards, so removing position i does not shift indices that are still to be
		// visited.
		for (int i = size() - 1; i >= 0; i--)
		{
			IMdParameterValue toCompare = elementAt(i);
			// equals is called on the stored element, so a null argument simply matches nothing.
			if (toCompare.equals(mdParameterValue))
			{
				removeElementAt( i);
				removed = true;
			}
		}
		return removed;
	}


	/**
	 *	Removes all elements from this collection.
	 */
	public void clear()
	{
		keys.clear();
		values.clear();
		mdParameterValues.clear();
	}

	

	/**
	 *	Return the content of all mdParameterValues as string.
	 */
	@Override
	public String toString()
	{
		String EOL = System.getProperty("line.separator");
		BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(OrderedUniqueMdParameterValueStorage.class);
		int size = size();
		for (int i = 0; i < size; i++)
		{
			String s = elementAt(i).toString();
			// A separator is added only once something has been written. An element with empty
			// text therefore gets no separator before the next one.
			if (sb.length() > 0)
			{
				sb.append(EOL);
			}
			sb.append(s);
		}
		// This is also true when every element prints as empty text, not only when the storage is
		// empty.
		if (sb.length() == 0)
		{
			sb.append("[empty]");
		}
		return sb.resolveAndRelease();


	}


	/**
	 *	Clean up old versions of the storage  
	 */
	public void cleanUpVersions( int maxDeliveryVersion)
	{
		ArrayList<String> elementsToRemove = new ArrayList<String>();
		int size = size();
		for (int i = 0; i < size; i++)
		{
			// Delivered values are kept unchanged, with no recursive cleanup; all others are
			// marked for removal.
			if( !elementAt(i).isDelivered( maxDeliveryVersion))
			{
				// Entries are removed after the loop so that indices stay valid during the scan.
				// Removal looks up getName(), so a value stored under a different key is not found
				// by removeKey.
				elementsToRemove.add( elementAt(i).getName());
			}
		}
		for( String elementName : elementsToRemove)
		{
			removeKey( elementName);
		}
	}
	

}
