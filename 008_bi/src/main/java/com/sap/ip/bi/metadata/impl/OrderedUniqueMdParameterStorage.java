package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.util.CollectionUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 *	Methods to be used for access to 'java.util.ArrayList' if it is necessary to control the name of elements 
 *  to identify them uniquely, because in a ArrayList one element's name can occur more than once 
 */
public class OrderedUniqueMdParameterStorage
{

	/**
	 * These three structures always hold the same entries: keys.get(i) is the key of
	 * values.get(i), and mdParameters maps each key to that same value. Every mutator updates all
	 * three together, and each key occurs at most once.
	 */
	private final ArrayList<String>       keys;
	/**
	 * Not final because sort() replaces this list with a rebuilt one.
	 */
	private ArrayList<IMdParameter>       values;
	private final HashMap<String, IMdParameter> mdParameters;
	/**
	 * Set only by setStrictUnique(); no method resets it to false.
	 */
	private boolean doNotReplace;

	
	/**
	 *	After this call, inserting a key that is already stored throws an exception instead of replacing the entry.
	 */
	public void setStrictUnique ()
	{
		// Only inserts made after this call are checked. Entries already stored are not
		// re-examined, and there is no way back to replacing mode.
		doNotReplace = true;
	}


	/** Refer to {@link java.util.ArrayList#ArrayList()} */
	public OrderedUniqueMdParameterStorage()
	{
		keys = new ArrayList<String>();
		values = new ArrayList<IMdParameter>();
		mdParameters = new HashMap<String, IMdParameter>();
	}

	
	/** Refer to {@link java.util.ArrayList#ArrayList(int)} */
	public OrderedUniqueMdParameterStorage(int initialSize)
	{
		keys = new ArrayList<String>(initialSize);
		values = new ArrayList<IMdParameter>(initialSize);
		// Only the map gets a derived capacity; the two lists take initialSize as it is.
		mdParameters = new HashMap<String, IMdParameter>(CollectionUtils.calculateHashMapSize(initialSize));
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
	 *	Returns the number of IMdParameter in this storage.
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
	 * 	and compare its containing mdParameter with your parameter.
	 *	@param key Value to search for within this storage.
	 *	@return <b>true</b>, if the array contains the specified value, otherwise <b>false</b>
	 */
	public boolean containsKey(String key)
	{
		// This is a linear scan over the key list, while getElement looks up through the map.
		return keys.contains(key);
	}

	
	/**
	 *	Tests whether the specified IMdParameter is a component in this storage
	 *	Note: 
	 * 	Rather restricted method since is makes sense only if the components of the vector are unique
	 * 	If this is not the case to a search call indexOfKey( String key) 
	 * 	and compare the containing mdParameter with the parameter
	 *	@param mdParameter Value to search for within OrderedUniqueMdParameterStorage.
	 *	@return Return true if the specified object is the same as a component in this array.
	 */
	public boolean containsValue(IMdParameter mdParameter)
	{
		return values.contains(mdParameter);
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
	 *	Retrieve the mdParameter at a given position (index).
	 *	@param index - Position within this storage.
	 * 	@return IMdParameter that is stored at the specified index.
	 */
	public IMdParameter elementAt(int index)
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
	 *	Returns the mdParameter to which the specified key is mapped, or null if this map contains no mapping for the key. 
	 *	@param key - String Key for the mapping.
	 *	@return IMdParameter that matches the key or null.
	 */
	public IMdParameter getElement(String key)
	{
		// A null result always means the key is absent, because insertElementAt rejects null
		// values.
		return mdParameters.get(key);
	}
	

	/**
	 *	Returns elements in this storage.
	 *	Modifying the returning collection or entries in the set through this collection 
	 *	modifies this map.
	 */
	public Collection<IMdParameter> elements()
	{
		// Returns the live internal list, not a copy. Changes made through it do not reach the key
		// list or the map. After sort() it is a stale list that no longer reflects the storage.
		return values;
	}
	
	/**
	 *	Returns keys of the mdParameters stored in this storage.
	 *	Modifying the returning collection or entries in the set through this collection 
	 *	modifies this map.
	 */
	public Collection<String> keys()
	{
		// Returns the live internal list. Changes made through it do not reach the values or the
		// map. sort() reorders this same list in place.
		return keys;
	}
		
	/**
	 *	Return an enumeration of the elements of this storage.
	 * 	@return MdParameterEnumeration of the underlying ordered unique storage
	 */
	public MdParameterEnumeration mdParameterEnumeration()
	{
		MdParameterEnumeration mdParameterEnumeration = new MdParameterEnumeration(this);
		return mdParameterEnumeration;
	}

	
	/**
	 *	Returns all the stored IMdParameter.
	 *
	 *	@return array of all the stored IMdParameter values.
	 */
	public IMdParameter[] toArray()
	{
		int size = size();
		IMdParameter[] mdParametersArray = new IMdParameter[size];
		return toArray(mdParametersArray);

	}
	
	/**
	 *	Append all elements of this Storage to the given object array.
	 *	
	 *	@param mdParameters - This array (yes, an empty array of the appropriate size) 
	 *		is filled with all elements of this Storage, and returned by the method.
	 */
	public IMdParameter[] toArray(IMdParameter[] mdParameters)
	{
		// Follows ArrayList.toArray(T[]): an array that is too small is replaced by a new one of
		// the right size, and a larger one gets null after the last element. Always use the
		// returned array.
		mdParameters =  values.toArray(mdParameters);
		return mdParameters;
	}

	
	/**
	 *	Returns all the stored String keys.
	 *
	 *	@return java.lang.Object array of all the stored String keys.
	 */
	public Object[] toKeyArray()
	{
		int size = size();
		Object[] keys = new Object[size];
		return toKeyArray(keys);

	}
	
	/**
	 *	Append all keys of this Storage to the given object array.
	 *	
	 *	@param keys - An array ( an empty array of the appropriate size) 
	 *		is filled with all elements of this Storage, and returned by the method.
	 */
	public Object[] toKeyArray(Object[] keys)
	{
		 keys = this.keys.toArray(keys);
		return keys;
	}

	/**
	 *	Insert the IMdParameter at the end of the array, using its name as key.
	 *	@param iMdParameter IMdParameter to be inserted into the array.
	 */
	public void addElement( IMdParameter iMdParameter)
	{
		// The parameter's name becomes its key. A null parameter fails here on getName(), before
		// insertElementAt can report it with its own message.
		addElement( iMdParameter.getName(), iMdParameter);
	}	

	/**
	 *	Insert the IMdParameter at the end of the array.
	 *	@param key String key for inserting IMdParameter.
	 *	@param mdParameter IMdParameter to be inserted into the array.
	 */
	public IMdParameter addElement( String key, IMdParameter mdParameter)
	{
		int lastEntryIndex = keys.size();
		// If the key is already stored, the entry is moved to the end instead of staying in its
		// old place.
		return insertElementAt( key, mdParameter, lastEntryIndex);
	}

	/**
	 *	Append the entries of the parameterStorage to the end of this storage.
	 *	@param mdParameterStorage OrderedUniqueMdParameterStorage with parameters to be added to this parameter storage.
	 */
	public void addStorage( OrderedUniqueMdParameterStorage mdParameterStorage)
	{
		int size = size();
		// The size is taken before anything is inserted, so new entries go after all current ones.
		insertStorageAt( mdParameterStorage, size);
	}

	/**
	 *	Insert the IMdParameter at the desired index into the array.
	 *	If there is already a parameter with the specified key 
	 *	then the new mdParameter overwrites the old one 
	 *  and has at the new index the new position.
	 *	@param key String key for inserting IMdParameter.
	 *	@param mdParameter IMdParameter to be inserted into the array.
	 *	@param index Position where the parameter should be inserted. 
	 *			The original position of the IMdParameter is ignored.
	 *	@return Old IMdParameter that was replaced or null.
	 */
	public IMdParameter insertElementAt( String key, IMdParameter mdParameter, int index)
	{
		if (key == null)
		{
			throw new NullPointerException("Key for inserting IMdParameter is null.");
		}
		if (mdParameter == null)
		{
			throw new NullPointerException("IMdParameter for inserting is null.");
		}

		
		// This lookup happens before any change. In strict mode a duplicate therefore throws while
		// the storage is still unchanged.
		IMdParameter previousValue = getElement(key);
		int newIndex = index;
		
		if (previousValue != null)
		{
			int oldIndex = keys.indexOf(key);
			if (doNotReplace && oldIndex != -1)
			{
				throw new BIBaseRuntimeException("Parameter: \n" + values.get(oldIndex).toString() + "\n already in array: \n" +  mdParameter.toString());
			}
			// The old entry is removed from all three structures first, so the key never appears
			// twice.
			keys.remove( oldIndex);
			values.remove( oldIndex);
			mdParameters.remove( key);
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
		values.add( newIndex, mdParameter);
		mdParameters.put( key, mdParameter);
		
		return previousValue;
	}
	
	/**
	 *	Insert the entries of the parameterStorage into this storage at the position with index. 
	 *	If there are already entries with the the keys in any mdParameterStorage
	 *  then the new mdParameterStorage overwrites the old one 
	 *  and has for these mdParameter the new position.
	 *	@param mdParameterStorage OrderedUniqueMdParameterStorage with parameters to be added into the array.
	 *	@param index Position where the parameter should be inserted.
	 *			The original positions of the overwritten IMdParameters are ignored.
	 */

	public void insertStorageAt( OrderedUniqueMdParameterStorage mdParameterStorage, int index)
	{
		int newElements = 0;
		// Counts the keys not yet present, so the lists can be presized once for the final size.
		for ( Iterator<String> iterator = mdParameterStorage.keys.iterator(); iterator.hasNext();)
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
		
		// In strict mode, the first overlapping key throws partway through. Entries inserted
		// before it stay in place.
		for (int i = 0, n = mdParameterStorage.size(); i < n; i++)
		{
			String keyToInsert = mdParameterStorage.keys.get(i);
			IMdParameter mdParameterToInsert = mdParameterStorage.values.get(i);
			IMdParameter replaceMdParameter = insertElementAt( keyToInsert, mdParameterToInsert, currentIndex);
			// The next entry goes right after the one just inserted, wherever it landed; a replaced
			// key is moved, not added. Example: this [a,b], other [a,c], index 2. a moves to 1,
			// giving [b,a], and the position stays 2; c then goes to 2, giving [b,a,c].
			currentIndex = keys.indexOf(keyToInsert) + 1;
		}		
		
	}

	/**
	 *	Removes the mdParameter with the specified key from this array.
	 * @param key String key for removing IMdParameter.
	 * @return The removed IMdParameter.
	 */
	public IMdParameter removeKey(String key)
	{
		// The map is asked first. A non-null result proves the key is in the list, so indexOf
		// cannot return -1 here.
		IMdParameter mdParameterToRemove = mdParameters.remove(key);
		if (mdParameterToRemove != null)
		{
			int removeIndex = keys.indexOf(key);
			keys.remove(removeIndex);
			values.remove(removeIndex);
		}
		return mdParameterToRemove;
	}

	/**
	 *	Deletes an element at a specified position within the array.
	 *	@param index Position within the array of the mdParameter to delete.
	 *	@return The removed IMdParameter.
	 */
	public IMdParameter removeElementAt(int index)
	{
		// Throws IndexOutOfBoundsException for an index outside 0..size()-1. The key at the same
		// position is removed as well, so the lists stay aligned.
		IMdParameter mdParameterToRemove = values.remove(index);
		if (mdParameterToRemove != null)
		{
			String keyToRemove = keys.remove(index);
			mdParameters.remove(keyToRemove);
		}
		return mdParameterToRemove;
	}


	/**
	 *	Deletes all occurrences of a certain IMdParameter in this ordered unique storage.
	 *  IMdParameter is certain if it equals() with the parameter
	 *	@param mdParameter Parameter to be deleted. 
	 *	@return boolean true - at least one element has been deleted.
	 *		 false - ordered unique storage is not modified 
	 */
	public boolean removeElements(IMdParameter mdParameter)
	{
		boolean removed = false;
		// Walks backwards, so removing position i does not shift indices that are still to be
		// visited.
		for (int i = size() - 1; i >= 0; i--)
		{
			IMdParameter toCompare = elementAt(i);
			// equals is called on the stored element, so a null argument simply matches nothing.
			if (toCompare.equals(mdParameter))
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
		mdParameters.clear();
	}

	

	/**
	 *	Return the content of all mdParameters as string.
	 */
	@Override
	public String toString()
	{
		String EOL = System.getProperty("line.separator");
		BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(OrderedUniqueMdParameterStorage.class);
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
	 *	Sort the entries of this storage with respect to their keys
	 */
	public void sort()
	{
		// Sorts the keys in natural String order. The values are then rebuilt from the map so they
		// line up with the new key order.
		Collections.sort( keys);
		values = new ArrayList<IMdParameter>();
		for( String name : keys)
		{
			values.add(mdParameters.get(name));
		}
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
			// Delivered entries are kept and cleaned recursively; all others are marked for
			// removal.
			if( elementAt(i).isDelivered( maxDeliveryVersion))
				elementAt(i).cleanUpVersions( maxDeliveryVersion);
			else
			{
				// Entries are removed after the loop so that indices stay valid during the scan.
				// Removal looks up getName(), so an entry stored under a different key is not
				// found by removeKey.
				elementsToRemove.add( elementAt(i).getName());
			}
		}
		for( String elementName : elementsToRemove)
		{
			removeKey( elementName);
		}
	}
	

}
