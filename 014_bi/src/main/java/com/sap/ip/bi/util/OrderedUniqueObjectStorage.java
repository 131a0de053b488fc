package com.sap.ip.bi.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Keeps values in an explicit order with at most one entry per key. keys and values are parallel
 * lists sharing indices, and content maps each key to the value at the same index, so every
 * mutating method must update all three together.
 */
public class OrderedUniqueObjectStorage {
    //  =======================================================================  
    //  Private Fields 
    //  =======================================================================
    private final ArrayList<Object> keys;
    private final ArrayList<Object> values;
    private final HashMap<Object , Object> content;


    //  =======================================================================
    //  Constructor 
    //  =======================================================================

    /**
     * Creates a new <code>OrderedUniqueObjectStorage</code>. The capacity of the
     * storage will be adjusted automatically depending entries.
     */
    public OrderedUniqueObjectStorage()       
    {
        keys = new ArrayList<Object>();
        values = new ArrayList<Object>();

        content = new HashMap<Object , Object>();
    }

    /**
     * Creates a new <code>OrderedUniqueObjectStorage</code>. The initial size is 
     * important for performance reasons.  
     * 
     * @param initialSize Specifies the initial size which should be the maximum entry count 
     *                    required without increasing the capacity. 
     */
    public OrderedUniqueObjectStorage(int initialSize)       
    {
        keys = new ArrayList<Object>(initialSize);
        values = new ArrayList<Object>(initialSize);

        // The lists take initialSize as their capacity, while the map gets a size derived from it
        // by CollectionUtils.
        content = new HashMap<Object , Object>(CollectionUtils.calculateHashMapSize(initialSize));
    }

    /**
     * Only the two lists are grown here; the map keeps its own capacity and grows on demand.
     */
    public void ensureCapacity(int minCapacity)
    {
        keys.ensureCapacity(minCapacity);
        values.ensureCapacity(minCapacity);
    }

    //  =======================================================================
    //  Methods 
    //  =======================================================================
    /**
     * Returns the number of objects in this object.
     * 
     * @return the number of object in this object.
     */
    public int size()
    {
        return keys.size();
    }

    /**
     * Returns true, if this object contains no object.
     * 
     * @return true, if this object contains no object.
     */
    public boolean isEmpty()
    {
        return keys.isEmpty();
    }


    /**
     * Returns true, if an element with the passed key exists in this object.
     * 
     * @param key the key to test for.
     * 
     * @return true, if an element with the passed key exists in this object, false otherwise.
     */
    public boolean containsKey(Object key)
    {
        // Scans the key list with equals, so the cost grows linearly with size(); getElement uses
        // the map instead.
        return keys.contains(key);
    }

    /**
     * Returns true, if the string passed exists in this object.
     *  
     * @param objectValue the string to test for.
     * 
     * @return true, if the string exists in this object.
     */
    public boolean containsValue(String objectValue)
    {
        return values.contains(objectValue);
    }

    /**
     * Returns the index of the object with the passed key in this object.
     * 
     * @param key the key of the object to search for.
     *  
     * @return the index of the object with the passed key in this object or -1 if no object has been found.
     */
    public int indexOfKey(Object key)
    {
        return keys.indexOf(key);
    }

    /**
     * Returns the object at the passed index.
     * 
     * @param index the index of the value to return.
     *  
     * @return the object at the passed index.
     */
    public Object elementAt(int index)
    {
        return values.get(index);
    }

    /**
     * Returns the key of the object at the passed index.
     * 
     * @param index the index of the value of the key to return.
     *  
     * @return the key of the object at the passed index.
     */
    public Object keyAt(int index)
    {
        return keys.get(index);
    }

    /**
     * Returns the object assigned to the passed key.
     * 
     * @param key the key of the object to search for.
     *  
     * @return the object if a object assigned to the passed key exists or <code>null</code>
     *         if no object has been found.
     */
    public Object getElement(Object key)
    {
        // Null values are rejected on insert, so a null result means the key is absent.
        return content.get(key);
    }


    /**
     * Returns a collection containing all the objects. 
     * 
     * @return a collection containing all the objects.
     */
    public Collection<Object> elements()
    {
        // Returns the internal list itself; changing it through this reference leaves content out
        // of step with keys and values.
        return values;
    }

    /**
     * Returns a collection containing all the keys.
     * 
     * @return a collection containing all the keys.
     */
    public Collection<Object> keys()
    {
        // Like elements(), this is the live key list, not a copy.
        return keys;
    }

    /**
     * Returns an Enumeration over the values.
     * 
     * @return an Enumeration over the values.
     */
    public ObjectEnumeration objectValueEnumeration()
    {
        ObjectEnumeration objectValueEnumeration = new ObjectEnumeration(this);
        return objectValueEnumeration;
    }

    /**
     * Returns an array containing all object.
     * 
     * @return an array containing all object.
     */
    public String[] toArray()
    {
        int size = size();
        String[] objectValuesArray = new String[size];

        // Every stored value must be a String, otherwise ArrayList.toArray throws
        // ArrayStoreException.
        return toArray(objectValuesArray);
    }

    /**
     * Returns an array containing all object. If the passed array is large enough to contain all 
     * elements the passed The returned array is of the same class as the passed array.
     * 
     * @param objectValues The array to hold the values.
     * 
     * @return an array containing all strings.
     */
    public String[] toArray(String[] objectValues)
    {
        objectValues = values.toArray(objectValues);

        return objectValues;
    }

    /**
     * Returns an array containing all keys.
     * 
     * @return an array containing all keys.
     */
    public Object[] toKeyArray()
    {
        int size = size();
        Object[] keys = new Object[size];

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
    public Object[] toKeyArray(Object[] keys)
    {
        keys = this.keys.toArray(keys);

        return keys;
    }

    /**
     * Adds a element with the specified key to the end of this object. If an element with that key
     * already exists the old element is removed and returned.
     *  
     * @param key the key of the new element.
     * @param objectValue the value name of the new string appended.
     * 
     * @return if the key already exists in this object the old object value
     *         otherwise null.
     */
    public Object addElement(Object key, Object objectValue)
    {
        int lastEntryIndex = keys.size();
        // Inserting at index size() appends. An existing key is removed first and its entry moves
        // to the end, e.g. keys [a, b, c] plus b gives [a, c, b].
        return insertElementAt(key, objectValue, lastEntryIndex);
    }

    public void addStorage(OrderedUniqueObjectStorage objectValueStorage)
    {
        int size = size();
        insertStorageAt(objectValueStorage, size);
    }

    /**
     * Adds a element with the specified key at the specified index of this object.
     * Following elements are shifted by 1 to the right
     * If an element with that key already exists the old element is removed and returned.
     *  
     * @param key the key of the new element.
     * @param objectValue the object to be added.
     * @param index the index of the new element inside this object.
     * 
     * @return if the key already exists in this object the old object value
     *         otherwise null.
     */
    public Object insertElementAt(Object key, Object objectValue, int index)
    {
        // Rejecting null keys and values keeps a null from getElement or content.remove
        // unambiguous as "not present", which the replace and remove paths rely on.
        if(key == null)
        {
            throw new NullPointerException("Key for inserting String is null.");
        }

        if(objectValue == null)
        {
            throw new NullPointerException("String for inserting is null.");
        }

        // Is the key already used, which case the former content is to be replaced with the new content
        Object previousValue = getElement(key);
        int newIndex = index;

        // A key already present is taken out of all three structures before re-insertion, so keys
        // stay unique.
        if(previousValue != null)
        {
            int oldIndex = keys.indexOf(key);

            keys.remove(oldIndex);
            values.remove(oldIndex);

            content.remove(key);

            // Removing an entry before the target shifts later indices left by one. Example: keys
            // [a, b, c, d], insert b at 3: after removal [a, c, d], index 2 places b directly
            // before d, giving [a, c, b, d].
            if(oldIndex < newIndex)
            {
                // keep count correct
                --newIndex;
            }
        }

        keys.add(newIndex, key);
        values.add(newIndex, objectValue);

        content.put(key, objectValue);

        return previousValue;
    }

    /**
     * Two passes: the first counts keys not yet present so the lists grow only once, and the
     * second inserts the source entries in order starting at index.
     */
    public void insertStorageAt(OrderedUniqueObjectStorage objectValueStorage, int index)
    {
        int newElements = 0;
        for(Object key: objectValueStorage.keys)
        {
            if(!containsKey(key))
            {
                ++newElements;
            }
        }

        int newSize = size() + newElements;
        ensureCapacity(newSize);

        int currentIndex = index;
        for(int i = 0, n = objectValueStorage.size(); i < n; ++i)
        {
            Object key = objectValueStorage.keys.get(i);
            Object value = objectValueStorage.values.get(i);

            Object removed = insertElementAt(key, value, currentIndex);
            // A new key advances the cursor. When a replaced key stood before the cursor,
            // its removal shifts the list left, so it lands at currentIndex - 1 and the cursor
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

    public Object removeKey(Object key)
    {
        // The map decides presence; a non-null result guarantees the key is also in the lists at
        // the index found next.
        Object objectValueToRemove = content.remove(key);

        if(objectValueToRemove != null)
        {
            int removeIndex = keys.indexOf(key);
            keys.remove(removeIndex);
            values.remove(removeIndex);
        }

        return objectValueToRemove;
    }

    public Object removeElementAt(int index)
    {
        // An out-of-range index throws from ArrayList.remove before anything changes. Values added
        // through this class are never null, so a valid index also removes the key and the map
        // entry.
        Object objectValueToRemove = values.remove(index);
        if(objectValueToRemove != null)
        {
            Object keyToRemove = keys.remove(index);
            content.remove(keyToRemove);
        }
        return objectValueToRemove;
    }

    /**
     * Removes all elements from this object that equals the passed value. 
     *  
     * @param objectValue The object to remove
     * @return true, if one or more elements have been removed.
     */
    public boolean removeElements(Object objectValue)
    {
        boolean removed = false;
        // Walks from the end so that removing index i does not shift the indices still to be
        // visited.
        for(int i = size() - 1; i >= 0; --i)
        {
            Object toCompare = elementAt(i);
            // equals is called on the stored value, so a null argument matches nothing.
            if(toCompare.equals(objectValue))
            {
                removeElementAt(i);
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Clears all elements from this object.
     */
    public void clear()
    {
        keys.clear();      
        values.clear();

        content.clear();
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
        // Starts as null, so an empty storage yields null rather than an empty string; values are
        // joined with the platform line separator.
        String result = null;
        int size = size();
        for(int i = 0; i < size; ++i)
        {
            String objectValue = elementAt(i).toString();

            if(result == null)
            {
                result = objectValue;
            }
            else
            {
                result = result + separator + objectValue;
            }
        }

        return result;
    }
}
