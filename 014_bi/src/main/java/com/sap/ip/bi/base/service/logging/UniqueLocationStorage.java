package com.sap.ip.bi.base.service.logging;

import com.sap.ip.bi.util.CollectionUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Unique storage for locations. The storage only allows one location per
 * key. It hosts methods for accessing a location among other things
 * by key. The storage holds the locations and the keys to access them. 
 * <p>
 * The methods of this class may not be thread-safe.
 */
public class UniqueLocationStorage {
    /**
     * Keys are compared with equals and hashCode, and a null key is allowed. Values are never null
     * because putElement() rejects them.
     */
    private final HashMap<Object, ILocation> locations;

    /**
     * Create an empty location storage using the default size of the
     * underlying data structure.
     */
    public UniqueLocationStorage() {
        locations = new HashMap<Object, ILocation>();
    }// end-of-constructor

    /**
     * Create an empty location storage with a size of the underlying data
     * storage computed for the initialSize of the expected number of
     * locations.
     */
    public UniqueLocationStorage(int initialSize) {
        locations = new HashMap<Object, ILocation>(CollectionUtils.calculateHashMapSize(initialSize));
    }

    /**
     * Returns the number of locations in this storage.
     */
    public int size() {
        return locations.size();
    }// end-of-size

    /**
     * Checks if this storage has no locations.
     */
    public boolean isEmpty() {
        return locations.isEmpty();
    }// end-of-isEmpty

    /**
     * Checks if this storage contains the specified location key.
     */
    public boolean containsKey(Object oid) {
        return locations.containsKey(oid);
    }

    /**
     * Checks if this storage contains the specified location.
     */
    public boolean containsValue(ILocation location) {
        // Linear scan over all locations.
        return locations.containsValue(location);
    }

    /**
     * Gets the location under the specified key. Returns null if no
     * location is stored under the specified key.
     */
    public ILocation getElement(Object oid) {
        // Values are never null, so a null result always means that the key is absent.
        return locations.get(oid);
    }

    /**
     * Returns a collection view of the locations contained in this storage.
     * Each element of this collection view is a ILocation object.
     */
    public Collection<ILocation> elements() {
        // Live view. Removing through it removes from the storage, and modifying the storage while
        // iterating makes the iterator throw ConcurrentModificationException.
        return locations.values();
    }// end-of-elements

    /**
     * Returns a collection view of the keys contained in this storage.
     */
    public Collection<Object> keys() {
        // Live view of the keys, with the same fail-fast behavior as elements().
        return locations.keySet();
    }

    /**
     * Returns a location enumeration of the locations contained in this storage.
     */
    public LocationEnumeration locationEnumeration() {
        // The enumeration walks a live view, so do not change the storage until it is finished.
        LocationEnumeration locationEnumeration = new LocationEnumeration(this);

        return locationEnumeration;
    }

    /**
     * Returns the locations in this storage in a new array of locations.
     */
    public ILocation[] toArray() {
        int size;
        size = size();
        ILocation[] locationsArray = new ILocation[size];

        return toArray(locationsArray);
    }// end-of-toArray

    /**
     * Returns the locations in this storage in the specified array.
     */
    public ILocation[] toArray(ILocation[] locations) {
        // An array that is too small is replaced by a new one of the same runtime type. A larger
        // one gets null after the last element. Use the returned array.
        locations = this.locations.values().toArray(locations);

        return locations;
    }// end-of-toArray

    /**
     * Returns an array of the keys of the locations in this storage.
     */
    public Object[] toKeyArray() {
        int size;
        size = size();
        Object[] keys = new Object[size];

        return toKeyArray(keys);
    }// end-of-toKeyArray

    /**
     * Returns an array of the keys of the locations in this storage.
     */
    public Object[] toKeyArray(Object[] keys) {
        // Same array rules as toArray(ILocation[]).
        keys = locations.keySet().toArray(keys);

        return keys;
    }// end-of-toKeyArray

    /**
     * Stores the location under the specified key. If the location storage did
     * previously contain a mapping for this key, the old location is replaced.
     */
    public ILocation putElement(Object oid, ILocation location) {

        // check the preconditions
        if (location == null) {
            // Rejecting null keeps getElement() unambiguous. Null only ever means that no mapping
            // exists.
            throw new NullPointerException("ILocation to store is null.");
        }// end-of-if

        ILocation oldLocation = locations.put(oid, location);

        return oldLocation;
    }// end-of-putElement

    /**
     * Stores the locations of the specified storage in this storage.
     * Replaces any previous locations under the same key.
     */
    public void putStorage(UniqueLocationStorage locationStorage) {
        // For keys in both storages, the location from the other storage replaces this one's.
        locations.putAll(locationStorage.locations);
    }// end-of-putStorage

    /**
     * Removes all entries holding the specified location from this storage.
     * 
     * @return true if a location to remove from this storage had been
     *         found.
     */
    public boolean removeElements(ILocation location) {

        boolean hasBeenRemoved = false;

        // Attention: DON'T remove location while iterating over the locations!!!
        // Because iterating over the locations is fail fast:
        // java.util.ConcurrentModificationException is thrown if a location
        // has been removed while iterating over the locations.
        Object[] keys = new Object[size()];
        keys = toKeyArray(keys);

        for (Object key : keys) {
            ILocation toCompare = getElement(key);

            // toCompare cannot be null, since putElement() rejects null and the key comes from the
            // snapshot. A null argument simply matches nothing under the equals contract.
            if (toCompare.equals(location)) {
                removeKey(key);
                // The loop continues, because the same location may be stored under several keys.
                hasBeenRemoved = true;
            } // end-of-if
        } // end-of-for

        return hasBeenRemoved;
    } // end-of-removeElements

    /**
     * Removes the location under the specified key from this storage.
     * 
     * @return The old location, or null if there was no mapping for this
     *         location key.
     */
    public ILocation removeKey(Object oid) {

        ILocation oldLocation = locations.remove(oid);

        return oldLocation;
    } // end-of-removeKey

    /**
     * Removes all locations of this storage. The storage will be empty after
     * this method returns.
     */
    public void clear() {
        locations.clear();
    } // end-of-clear

    /**
     * Returns a string representation of this storage.
     */
    @Override
    public String toString() {
        String newLine = System.getProperty("line.separator");
        // Remains null when the storage is empty, so toString() returns null rather than an empty
        // string.
        String asString = null;

        Iterator<Object> locationKeys = locations.keySet().iterator();

        while (locationKeys.hasNext()) {
            Object key = locationKeys.next();
            String locationAsString = getElement(key).toString();

            if (asString == null) {
                asString = locationAsString;
            } else {
                // Entries are joined with the platform line.separator, in HashMap order, which is
                // unspecified.
                asString = asString + newLine + locationAsString;
            } // end-of-if
        } // end-of-while

        return asString;
    }// end-of-toString
}// end-of-class
