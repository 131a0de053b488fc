package com.sap.ip.bi.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * A data structure storing strings in the order there are added. For each
 * inserted string a key is required. This key must be unique within this object.
 * 
 */
public class OrderedUniqueStringStorage {
    //  =======================================================================  
    //  Private Fields 
    //  =======================================================================
    private final ArrayList<String> keys;
    /**
     * keys and values are parallel lists sharing indices, and strings maps each key to the value
     * stored at that same index. Every mutator keeps all three in step.
     */
    private final ArrayList<String> values;
    private final HashMap<String , String> strings;

    //  =======================================================================
    //  Constructor 
    //  =======================================================================

    /**
     * Creates a new <code>OrderedUniqueStringStorage</code>. The capacity of the
     * storage will be adjusted automatically depending entries.
     */
    public OrderedUniqueStringStorage()       
    {
        keys = new ArrayList<String>();
        values = new ArrayList<String>();

        strings = new HashMap<String , String>();
    }

    /**
     * Creates a new <code>OrderedUniqueStringStorage</code>. The initial size is 
     * important for performance reasons.  
     * 
     * @param initialSize Specifies the initial size which should be the maximum entry count 
     *                    required without increasing the capacity. 
     */
    public OrderedUniqueStringStorage(int initialSize)       
    {
        keys = new ArrayList<String>(initialSize);
        values = new ArrayList<String>(initialSize);

        // The map is sized through CollectionUtils from initialSize, while the lists use
        // initialSize itself.
        strings = new HashMap<String , String>(CollectionUtils.calculateHashMapSize(initialSize));
    }

    /**
     *  Tries to guarantee that the internal arrays is capable of holding at least the required number
     *  of elements.
     * 
     * @param minCapacity The minimum size of the internal arrays.
     */
    public void ensureCapacity(int minCapacity)
    {
        // The map is not resized here; it grows on its own as entries are put.
        keys.ensureCapacity(minCapacity);
        values.ensureCapacity(minCapacity);
    }

    //  =======================================================================
    //  Methods 
    //  =======================================================================
    /**
     * Returns the number of strings in this object.
     * 
     * @return the number of string in this object.
     */
    public int size()
    {
        return keys.size();
    }

    /**
     * Returns <code>true</code>, if this object contains no object.
     * 
     * @return <code>true</code>, if this object contains no object, false otherwise.
     */
    public boolean isEmpty()
    {
        return keys.isEmpty();
    }

    /**
     * Returns <code>true</code>, if an element with the passed key exists in this object.
     * 
     * @param key the key to test for.
     * 
     * @return <code>true</code>, if an element with the passed key exists in this object, false otherwise.
     */
    public boolean containsKey(String key)
    {
        // This is a linear scan of the key list, so the cost grows with size(); getElement is the
        // map lookup.
        return keys.contains(key);
    }

    /**
     * Returns true, if the string passed exists in this object.
     *  
     * @param string the string to test for.
     * 
     * @return <code>true</code>, if the string exists in this object, false otherwise.
     */
    public boolean containsValue(String string)
    {
        // Also a linear scan, over the value list.
        return values.contains(string);
    }

    /**
     * Returns the index of the string with the passed key in this object.
     *  
     * @param key the key of the string to search for.
     * 
     * @return the index of the string with the passed key in this object or -1 if no object has been found.
     */
    public int indexOfKey(String key)
    {
        return keys.indexOf(key);
    }

    /**
     * Returns the string at the passed index.
     * 
     * @param index the index of the string to return.
     *  
     * @return the string at the passed index.
     */
    public String elementAt(int index)
    {
        return values.get(index);
    }

    /**
     * Returns the key of the string at the passed index.
     * 
     * @param index the index of the key to return.
     * 
     * @return the key of the string at the passed index.
     */
    public String keyAt(int index)
    {
        return keys.get(index);
    }

    /**
     * Returns the string assigned to the passed key.
     * 
     * @param key the key of the string to search for.
     *  
     * @return the string if a string assigned to the passed key exists
     *         or <code>null</code> if no string has been found.
     */
    public String getElement(String key)
    {
        // Null strings are never inserted, so null is returned only for an absent key.
        return strings.get(key);
    }


    /**
     * Returns a collection containing all the strings. 
     * 
     * @return a collection containing all the strings.
     */
    public Collection<String> elements()
    {
        // The live internal list is returned; modifying it bypasses the strings map.
        return values;
    }

    /**
     * Returns a collection containing all the keys.
     * 
     * @return a collection containing all the keys.
     */
    public Collection<String> keys()
    {
        // This is the live key list, under the same rule as elements().
        return keys;
    }

    /**
     * Returns an Enumeration over the strings.
     * 
     * @return an Enumeration over the strings.
     */
    public StringEnumeration stringEnumeration()
    {
        // The enumeration iterates the live value list. Changing this storage before the
        // enumeration is exhausted makes its next call throw ConcurrentModificationException.
        StringEnumeration stringEnumeration = new StringEnumeration(this);
        return stringEnumeration;
    }

    /**
     * Returns an array containing all strings.
     * 
     * @return an array containing all strings.
     */
    public String[] toArray()
    {
        int size = size();
        String[] stringsArray = new String[size];

        return toArray(stringsArray);
    }

    /**
     * Returns an array containing all strings. If the passed array is large enough to contain all 
     * elements the passed The returned array is of the same class as the passed array.
     * 
     * @param strings The array to hold the values.
     * 
     * @return an array containing all strings.
     */
    public String[] toArray(String[] strings)
    {
        // ArrayList.toArray fills the passed array if it is large enough, setting the slot after
        // the last string to null when it is larger. Otherwise it allocates a new array of the
        // same type.
        strings = values.toArray(strings);

        return strings;
    }

    /**
     * Returns an array containing all keys.
     * 
     * @return an array containing all keys.
     */
    public String[] toKeyArray()
    {
        int size = size();
        String[] keys = new String[size];

        return toKeyArray(keys);
    }

    /**
     * Returns an array containing all keys.If the passed array is large enough to contain all 
     * elements the passed array is used, otherwise a new array of the same class is created.    
     * 
     * @param keys The array to hold the keys.
     * 
     * @return an array containing all keys.
     */
    public String[] toKeyArray(String[] keys)
    {
        keys = this.keys.toArray(keys);

        return keys;
    }

    /**
     * Adds a element with the specified key to the end of this object.
     * 
     * @param key the key of the new string.
     * @param string the name of the new string.
     * 
     * @return if there is already a string associated to the key, the former string is
     *         returned, otherwise null.
     */
    public String put(String key, String string)
    {
        // Same as addElement: a key already present loses its old position and moves to the end,
        // e.g. keys [a, b, c] plus b gives [a, c, b].
        return addElement(key, string);
    }

    /**
     * Adds a element with the specified key to the end of this object.
     * 
     * @param key the key of the new string.
     * @param string the name of the new string.
     * 
     * @return if there is already a string associated to the key, the former string is
     *         returned, otherwise null.
     */
    public String addElement(String key, String string)
    {
        int lastEntryIndex = keys.size();
        return insertElementAt(key, string, lastEntryIndex);
    }

    /**
     * Adds all Strings stored in the passed storage to this storage instance.
     * 
     * @param stringStorage The storage of which the Strings must be added
     */
    public void addStorage(OrderedUniqueStringStorage stringStorage)
    {
        int size = size();
        insertStorageAt(stringStorage, size);
    }

    /**
     * Adds a element with the specified key at the specified index of this storage.
     * Following elements are shifted by 1 to the right
     * If an element with that key already exists the old element is removed and returned.
     *  
     * @param key the key of the new element.
     * @param string the string to be added.
     * @param index the index of the new element inside this object.
     * 
     * @return if there is already a string associated to the key, the former 
     *         string is returned, otherwise null.
     */
    public String insertElementAt(String key, String string, int index)
    {
        // Nulls are rejected so that a null from getElement or strings.remove can only mean
        // "absent".
        if(key == null)
        {
            throw new NullPointerException("Key for inserting String is null.");
        }

        if(string == null)
        {
            throw new NullPointerException("String for inserting is null.");
        }

        // Is the key already used? 
        String previousValue = getElement(key);
        int newIndex = index;

        if(previousValue != null)
        {
            // change the former string with the new one
            int oldIndex = keys.indexOf(key);

            // The old entry is removed from all three structures before re-insertion, keeping the
            // key unique.
            keys.remove(oldIndex);
            values.remove(oldIndex);

            strings.remove(key);

            // Removal before the target shifts the target left by one. Example: keys [a, b, c, d],
            // insert b at 3: after removal [a, c, d], index 2 places b directly before d, giving
            // [a, c, b, d].
            if(oldIndex < newIndex)
            {
                // keep count correct
                --newIndex;
            }
        }

        keys.add(newIndex, key);
        values.add(newIndex, string);

        strings.put(key, string);

        return previousValue;
    }

    /**
     * Adds all Strings stored in the passed storage to this storage instance.
     * 
     * @param stringStorage The storage of which the Strings must be added
     * @param index the index of the first new element inside this object.
     */
    public void insertStorageAt(OrderedUniqueStringStorage stringStorage, int index)
    {
        // The first pass counts only keys not yet present, so ensureCapacity grows the lists once
        // to the final size.
        int newElements = 0;
        for(String key: stringStorage.keys)
        {
            if(!containsKey(key))
            {
                ++newElements;
            }
        }

        int newSize = size() + newElements;
        ensureCapacity(newSize);

        int currentIndex = index;
        // Source entries are inserted in their own order starting at index; for a duplicate key
        // the string from stringStorage replaces the current one.
        for(int i = 0, n = stringStorage.size(); i < n; ++i)
        {
            String key = stringStorage.keys.get(i);
            String value = stringStorage.values.get(i);

            String removed = insertElementAt(key, value, currentIndex);
            // A new key advances the cursor. A replaced key that stood before the cursor
            // shifts the list left when removed, so it lands at currentIndex - 1 and the cursor
            // already points past it; one that stood at or after the cursor lands at it.
            if (removed == null)
            {
                ++currentIndex;
            }
            else
            {
                currentIndex = keys.indexOf(key) + 1;
            }
        }
    }

    /**
     * Removes the string with the passed key from the list. 
     * 
     * @param key The key of the string to remove
     * @return The former assigned string or <code>null</code> if no string 
     *         with that key existed.
     */
    public String removeKey(String key)
    {
        // Presence is decided by the map; a non-null result guarantees the key is in the lists as
        // well.
        String stringToRemove = strings.remove(key);
        if(stringToRemove != null)
        {
            int removeIndex = keys.indexOf(key);
            keys.remove(removeIndex);
            values.remove(removeIndex);
        }

        return stringToRemove;
    }

    /**
     * Removes the string with the passed index from the list. 
     * 
     * @param index The index of the string to remove.
     * @return The removed string.
     */
    public String removeElementAt(int index)
    {
        // An invalid index throws from ArrayList.remove with nothing changed. For a valid index
        // the value is never null, so the key and the map entry are removed too.
        String stringToRemove = values.remove(index);
        if(stringToRemove != null)
        {
            String keyToRemove = keys.remove(index);
            strings.remove(keyToRemove);
        }
        return stringToRemove;
    }

    /**
     * Removes all elements from this storage that equals the passed string. 
     *  
     * @param string The string to remove
     * 
     * @return <code>true</code>, if one or more elements have been removed.
     */
    public boolean removeElements(String string)
    {
        boolean removed = false;
        // Iterates backwards so that each removal only shifts indices already visited.
        for(int i = size() - 1; i >= 0; --i)
        {
            String toCompare = elementAt(i);
            // equals is called on the stored string, so a null argument removes nothing.
            if(toCompare.equals(string))
            {
                removeElementAt(i);
                removed = true;
            }
        }

        return removed;
    }

    /**
     * Clears all elements from this storage.
     */
    public void clear()
    {
        keys.clear();
        values.clear();

        strings.clear();
    }

    /**
     * Returns a string representation of this object.
     * 
     * @return a string representation of this object.
     */
    @Override
    public String toString()
    {
        String separator = System.getProperty("line.separator");
        // Stays null for an empty storage, so toString then returns null, not an empty string.
        String result = null;
        int size = size();
        for(int i = 0; i < size; ++i)
        {
            String string = elementAt(i).toString();

            if(result == null)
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
