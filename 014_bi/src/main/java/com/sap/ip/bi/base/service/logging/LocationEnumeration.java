package com.sap.ip.bi.base.service.logging;

import java.util.Collection;
import java.util.Iterator;

/**
 * Read-only enumeration for an unique location storage.
 */
public class LocationEnumeration {
    /**
     * Both fields are fixed at construction. Iteration is single-pass, while size(), isEmpty() and
     * contains() read the collection live.
     */
    private final Collection<ILocation> collection;
    private final Iterator<ILocation> iterator;

    /**
     * Create a location enumeration for a unique location storage.
     * 
     * @param locationStorage The location storage which is represented by this location enumeration.
     */
    public LocationEnumeration(UniqueLocationStorage locationStorage) {
        // elements() is a live view of the storage's map. Changes made after this show up in
        // size() and contains(), and they make nextElement() throw
        // ConcurrentModificationException.
        collection = locationStorage.elements();
        iterator = collection.iterator();
    }

        /**
         * Create a location enumeration for a collection of location.
         *          
         * @param locationCollection The collection which is represented by this location enumeration.
         */
    public LocationEnumeration(Collection<ILocation> locationCollection) {
        // Uses the given collection itself, so later changes to it are visible here.
        this.collection = locationCollection;
        iterator = this.collection.iterator();
    }

    /**
     * Returns the number of elements in this enumeration.
     * 
     * @return The number of elements in this enumeration.
     */
    public int size() {
        return collection.size();
    }

    /**
     * Checks if this enumeration contains no elements.
     * 
     * @return  True if this enumeration contains no elements.
     */
    public boolean isEmpty() {
        return collection.isEmpty();
    }

    /**
     * Checks if this enumeration contains the specified element.
     * 
     * @param  location The location that might be contained in this enumeration.
     * 
     * @return       True if this enumeration contains the specified element.
     */
    public boolean contains(ILocation location) {
        return collection.contains(location);
    }

    /**
     * Returns the elements in this enumeration in a new array of locations.
     * 
     * @return The elements in this enumeration. 
     */
    public ILocation[] toArray() {
        int size;
        size = collection.size();
        ILocation[] array = new ILocation[size];

        // The array has the exact size, so Collection.toArray fills it in place.
        return toArray(array);
    }

    /**
     * Returns the elements in this enumeration in the specified array.
     * 
     * @param array    The array into which the elements of the enumeration are to be stored, if it is 
     *                 big enough.
     * 
     * @return  The elements in this enumeration.
     */
    public ILocation[] toArray(ILocation[] array) {
        // An array that is too small is replaced by a new one of the same runtime type. A larger
        // one gets null after the last element. Callers must use the returned array.
        array = collection.toArray(array);

        return array;
    }

    /**
     * Checks if this enumeration contains more elements.
     * 
     * @return True if this enumeration contains more elements.
     */
    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    /**
     * Gets the next element of this enumeration.
     * 
     * @return The next element of this enumeration.
     */
    public ILocation nextElement() {
        // Throws NoSuchElementException when no elements remain. There is no way to restart.
        return iterator.next();
    }
}
