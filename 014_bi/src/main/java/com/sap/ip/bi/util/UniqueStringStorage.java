package com.sap.ip.bi.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * <p>A unique string storage is a data structure based on the java.util.HashMap.</p>
 * <p>The method putStorage is used to copy the content of a UniqueStringStorage into this UniqueStringStorage.</p>
 */
public class UniqueStringStorage {
	
	 /**
	  * Keys may be any object. Values are never null, because putElement rejects null and
	  * putStorage only copies from another storage filled the same way.
	  */
	 private final HashMap<Object, String> strings;
	 
	 /**
	  * Creates a new <code>UniqueStringStorage</code>.
	  */
	 public UniqueStringStorage() {
		 strings = new HashMap<Object, String>();
	 }
	 
	 /**
	  * Creates a new <code>UniqueStringStorage</code>.
	  * 
	  * @param initialSize the expected number of elements
	  * 
	  */
	 public UniqueStringStorage(int initialSize) {
		 strings = new HashMap<Object, String>(CollectionUtils.calculateHashMapSize(initialSize));
	 }
	 
	 /**
	  * Returns the number of elements in this hash table.
	  * 
	  * @return the number of elements in this hash table.
	  */
	 public int size() {
		 return strings.size();	 
	 }
	 
	 /**
	  * Tests if this hash table maps no keys to values.
	  * 
	  * @return <code>true</code> if this hash table maps no keys to values; <code>false</code> otherwise.
	  */
	 
	 public boolean isEmpty() {
		 return strings.isEmpty(); 
	 }
	 
	 /**
	 *Tests if the specified object is a key in this hash table.
	 * 
	 * @param key possible key
	 * @return <code>true</code> if and only if the specified object is a key in this hash table, as determined by the equals method <code>; false</code> otherwise.
	 * 
	 */
	public boolean containsKey(Object key) {
		 return strings.containsKey(key); 
	 }
	
	/**
	 * Tests if some key maps to the specified string in this hash table.
	 * 
	 * @param string possible value 
	 * @return <code>true</code> if and only if some key maps to the value argument in this hash table as determined by the equals method; <code>false</code> otherwise.
	 */
	public boolean containsValue(String string) {
		return strings.containsValue(string);
	}
	
	/** 
	 * Returns the value to which the specified key is mapped in this hash table.
	 * 
	 * @param key a key in the hash table
	 * @return the string to which the key is mapped in this hash table; null if the key is not mapped to any value in this hash table.
	 */
	
	public String getElement(Object key){
		return strings.get(key);
	}
	
	/**
	 * Returns a collection view of the values contained in this hash table.
	 * 
	 * @return a collection view of the values contained in this hash table.
	 */
	public Collection <String> elements() {
		// This is a live view of the map. Later puts show up in it, and removing from it removes
		// from this storage.
		return strings.values();
	}
	
	/**
	 * Returns a collection view of the keys contained in this hash table. 
	 * 
	 * @return an collection view of the keys contained in this hash table.
	 */
	public Collection<Object> keys(){
		// This is a live key view with the same behaviour as elements().
		return strings.keySet(); 
	}
	
	/**
	 * Returns a enumeration view of the values contained in this hash table. 
	 * 
	 * @return a enumeration view of the values contained in this hash table.
	 */
	public StringEnumeration stringEnumeration() {
		StringEnumeration stringEnumeration = new StringEnumeration(this);
		return stringEnumeration;
	}
	
	/**
	 * Returns the values of this hash map as a newly allocated array of <code>String</code> elements.
	 * 
	 * @return an array version of the values of this hash map.
	 * @see #toKeyArray()
	 */

	public String[] toArray() {
		int size = size();
		String[] stringsArray = new String[size];
		return toArray(stringsArray);
	}
	
	/**
	 * Returns the values of this hash map in the given array of <code>String</code> elements.
	 * 
	 * @return a array version of the values of this hash map.
	 * @see #toArray()
	 */
	public String[] toArray(String[] strings){		
		// If the array is too small, a new array is allocated and returned. If it is larger, the
		// slot after the last value is set to null.
		strings = this.strings.values().toArray(strings);
		return strings;
	}

	/**
	 * Returns the keys of this hash map as a newly allocated array of elements.
	 * 
	 * @return an array version of the keys of this hash map.
	 * @see #toArray
	 */
	public Object[] toKeyArray(){
		int size = size();
		Object[] keys = new Object[size];
		return toKeyArray(keys);
	}
	
	/**
	 * Returns the keys of this hash map in the given array of elements.
	 * 
	 * @return an array version of the keys of this hash map.
	 * @see #toArray
	 */
	public Object[] toKeyArray(Object[] keys){
		keys = strings.keySet().toArray(keys);
		return keys;
	}
	
	/**
	 * Maps the specified key to the specified string in this hash table.
	 *  
	 * @param key the hash table key.
	 * @param string the string
	 * @return the previous string of the specified key in this hashtable, or null if it did not have one.
	 */
	
	public String putElement(Object key, String string){
		// Rejecting null here is what lets removeElements and toString call methods on stored
		// values without a check.
		if (string == null) {
			throw new NullPointerException("String to store is null.");//$NON-NLS-1$
		}
		return strings.put(key, string);
	}
	
	/**
	 * Copies all mappings from a given UniqueStringStorage. For each mapping result1 in the given UniqueStringStorage, this.putElement(result1.getKey(), result1.getElement()) is called. This will replace existing elements. 
	 * 
	 * @param stringStorage mappings to be stored in this UniqueStringStorage
	 */
	public void putStorage(UniqueStringStorage stringStorage) {
		// Keys already present take the other storage's string. The other storage is not changed.
		strings.putAll(stringStorage.strings);
	}
	
	/**
	 * Removes all keys mapped to the submitted string.
	 * 
	 * @param string String to remove.
	 * @return <code>true</code> if and only if elements for the submitted string are removed.
	 */
	public boolean removeElements(String string) {
		boolean removed = false;
		// The keys are copied first so that removing entries inside the loop does not disturb
		// iteration over the live key set.
		Object[] keys = new Object[size()];
		keys = toKeyArray(keys);
		for (int i = 0; i < keys.length; i++ ) {
			String toCompare = getElement(keys[i]);
			// toCompare is never null. If string is null, nothing matches and false is returned.
			if(toCompare.equals(string)) {
				removeKey(keys[i]);
				removed = true;
			}
		}
		return removed;
	}
	
	/**
	 * Removes the key.
	 * 
	 * @param key the key to remove
	 * @return the element to which the key had been mapped
	 */
	public String removeKey(Object key){
		return strings.remove(key);
	}
	
	/**
	 * Removes all elements.
	 * 
	 */
	public void clear() {
		strings.clear();
	}
	
	/** 
    * Standard toString() method for output of class contents
	* 
	* @return the state of this object as a String
	* 
	*/
   @Override
   public String toString() {
	   String SEPARATOR = System.getProperty("line.separator");
       String result = null;
       Iterator<Object> keys = strings.keySet().iterator();
       while (keys.hasNext()) {
    	   Object key = keys.next();
    	   String string = getElement(key).toString();
    	   if(result == null) {
               result = key + ": " + string;
           } else {
        	   result += SEPARATOR + key + ": " + string;
           }
       }
       // An empty storage prints this placeholder instead of returning null.
       if(result == null) {
           result = " # NO DATA FOUND #";
       }
       return result;
   }
}
