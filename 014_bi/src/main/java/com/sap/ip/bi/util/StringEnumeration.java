package com.sap.ip.bi.util;

import java.util.Collection;
import java.util.Iterator;

/**
 * An Enumeration of strings.
 */
public class StringEnumeration {
    /**
     * The iterator is created once in the constructor, so the elements can be walked only once.
     * size, contains and toArray read the collection directly and ignore the iterator position.
     */
    private final Collection<String> collection;
    private final Iterator<String> iterator;

    /**
     * Creates a new Enumeration of strings.
     * 
     * @param stringStorage the storage whose values are enumerated.
     */
    public StringEnumeration(UniqueStringStorage stringStorage)
    {
        collection = stringStorage.elements();
        iterator = collection.iterator();
    }
    
    /**
     * Creates a new Enumeration of strings.
     * 
     * @param stringStorage the storage whose values are enumerated.
     */
    public StringEnumeration(OrderedStringStorage stringStorage)
    {
        collection = stringStorage.elements();
        iterator = collection.iterator();
    }
    
    /**
     * Creates a new Enumeration of strings.
     * 
     * @param stringStorage the storage whose values are enumerated.
     */
    public StringEnumeration(OrderedUniqueStringStorage stringStorage)
    {
        // elements() of that storage returns its live value list. Changing the storage afterwards
        // makes nextElement throw ConcurrentModificationException.
        collection = stringStorage.elements();
        iterator = collection.iterator();
    }

    public StringEnumeration( Collection<String> collection )
    {
        // The collection is used as passed, without copying.
        this.collection = collection;
        iterator = this.collection.iterator();
    }

    /**
     * Returns the number of strings in this object.
     * 
     * @return the number of string in this object.
     */
    public int size()
    {
        return collection.size();
    }
    
    /**
     * Returns true, if this object contains no object.
     * 
     * @return true, if this object contains no object.
     */
    public boolean isEmpty()
    {
        return collection.isEmpty();
    }

    /**
     * Returns true, if the string passed exists in this object.
     *  
     * @param element the string to test for.
     * 
     * @return true, if the string exists in this object, false otherwise.
     */
    public boolean contains(String element)
    {
        return collection.contains(element);
    }

    /**
     * Returns an array containing all strings.
     * 
     * @return An array containing all strings.
     */
    public String[] toArray()
    {
        int size = collection.size();
        String[] array = new String[size];
        
        // Passing an array of exactly size() lets toArray fill it in place.
        return toArray(array); 
    }
    
    /**
     * Returns an array containing all strings. If the passed array is large enough to contain all 
     * elements the passed array is used, otherwise a new array of the same class is created.
     * 
     * @param array The array to hold the strings.
     * 
     * @return An array containing all strings.
     */
    public String[] toArray(String[] array)
    { 
        array = collection.toArray(array);
        return array;
    }

    /**
     * Returns true, if there are more elements.
     * 
     * @return true, if there are more elements, false otherwise.
     */
    public boolean hasMoreElements()
    {
        return iterator.hasNext();
    }

    public String nextElement()
    {
        // Throws NoSuchElementException once the elements are exhausted, so check hasMoreElements
        // first.
        return iterator.next();
    }
}
