package com.sap.ip.bi.base.service.logging;

import com.sap.ip.bi.util.CollectionUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Unique storage for categories. The storage only allows one category per
 * key. It hosts methods for accessing a category among other things
 * by key. The storage holds the categories and the keys to access them. 
 * <p>
 * The methods of this class may not be thread-safe.
 */
public class UniqueCategoryStorage {
    /**
     * Keys are compared with equals and hashCode, and a null key is allowed. Values are never null
     * because putElement() rejects them.
     */
    private final HashMap<Object, ICategory> categorys;

    /**
     * Create an empty category storage using the default size of the
     * underlying data structure.
     */
    public UniqueCategoryStorage() {
        categorys = new HashMap<Object, ICategory>();
    }// end-of-constructor

    /**
     * Create an empty category storage with a size of the underlying data
     * storage computed for the initialSize of the expected number of
     * categorys.
     */
    public UniqueCategoryStorage(int initialSize) {
        categorys = new HashMap<Object, ICategory>(CollectionUtils.calculateHashMapSize(initialSize));
    }

    /**
     * Returns the number of categorys in this storage.
     */
    public int size() {
        return categorys.size();
    }// end-of-size

    /**
     * Checks if this storage has no categorys.
     */
    public boolean isEmpty() {
        return categorys.isEmpty();
    }// end-of-isEmpty

    /**
     * Checks if this storage contains the specified category key.
     */
    public boolean containsKey(Object key) {
        return categorys.containsKey(key);
    }

    /**
     * Checks if this storage contains the specified category.
     */
    public boolean containsValue(ICategory category) {
        // Scans every entry, so the cost grows with the size.
        return categorys.containsValue(category);
    }

    /**
     * Gets the category under the specified key. Returns null if no
     * category is stored under the specified key.
     */
    public ICategory getElement(Object key) {
        // Because values are never null, null here always means that the key is absent.
        return categorys.get(key);
    }

    /**
     * Returns a collection view of the categorys contained in this storage.
     * Each element of this collection view is a ICategory object.
     */
    public Collection<ICategory> elements() {
        // Live view. Removing through it removes from the storage, and changing the storage during
        // an iteration makes the iterator throw ConcurrentModificationException.
        return categorys.values();
    }// end-of-elements

    /**
     * Returns a collection view of the keys contained in this storage.
     */
    public Collection<Object> keys() {
        // Live view of the keys, with the same fail-fast behavior as elements().
        return categorys.keySet();
    }

    /**
     * Returns a category enumeration of the categorys contained in this storage.
     */
    public CategoryEnumeration categoryEnumeration() {
        // The enumeration iterates a live view, so the storage must not change while it is being
        // enumerated.
        CategoryEnumeration categoryEnumeration = new CategoryEnumeration(this);

        return categoryEnumeration;
    }

    /**
     * Returns the categorys in this storage in a new array of categorys.
     */
    public ICategory[] toArray() {
        int size;
        size = size();
        ICategory[] categorysArray = new ICategory[size];

        return toArray(categorysArray);
    }// end-of-toArray

    /**
     * Returns the categorys in this storage in the specified array.
     */
    public ICategory[] toArray(ICategory[] categorys) {
        // A too-small array is replaced by a new one of the same runtime type. A larger one gets
        // null after the last element. Use the returned array.
        categorys = this.categorys.values().toArray(categorys);

        return categorys;
    }// end-of-toArray

    /**
     * Returns an array of the keys of the categorys in this storage.
     */
    public Object[] toKeyArray() {
        int size;
        size = size();
        Object[] keys = new Object[size];

        return toKeyArray(keys);
    }// end-of-toKeyArray

    /**
     * Returns an array of the keys of the categorys in this storage.
     */
    public Object[] toKeyArray(Object[] keys) {
        // Same array rules as toArray(ICategory[]).
        keys = categorys.keySet().toArray(keys);

        return keys;
    }// end-of-toKeyArray

    /**
     * Stores the category under the specified key. If the category storage did
     * previously contain a mapping for this key, the old category is replaced.
     */
    public ICategory putElement(Object key, ICategory category) {

        // check the preconditions
        if (category == null) {
            // Rejecting null keeps getElement() unambiguous. Null can only mean that no mapping
            // exists.
            throw new NullPointerException("ICategory to store is null.");
        }// end-of-if

        ICategory oldCategory = categorys.put(key, category);

        return oldCategory;
    }// end-of-putElement

    /**
     * Stores the categorys of the specified storage in this storage.
     * Replaces any previous categorys under the same key.
     */
    public void putStorage(UniqueCategoryStorage categoryStorage) {
        // For keys present in both, the category from the other storage wins.
        categorys.putAll(categoryStorage.categorys);
    }// end-of-putStorage

    /**
     * Removes all entries holding the specified category from this storage.
     * 
     * @return true if a category to remove from this storage had been
     *         found.
     */
    public boolean removeElements(ICategory category) {

        boolean hasBeenRemoved = false;

        // Attention: DON'T remove category while iterating over the categories!!!
        // Because iterating over the categories is fail fast:
        // java.util.ConcurrentModificationException is thrown if a category
        // has been removed while iterating over the categories.
        Object[] keys = new Object[size()];
        keys = toKeyArray(keys);

        for (Object key : keys) {
            ICategory toCompare = getElement(key);

            // toCompare is never null, since putElement() rejects null and the key comes from the
            // current snapshot. A null argument therefore matches nothing under the equals
            // contract.
            if (toCompare.equals(category)) {
                removeKey(key);
                // Keeps scanning, because several keys may hold the same category.
                hasBeenRemoved = true;
            } // end-of-if
        } // end-of-for

        return hasBeenRemoved;
    } // end-of-removeElements

    /**
     * Removes the category under the specified key from this storage.
     * 
     * @return The old category, or null if there was no mapping for this
     *         category key.
     */
    public ICategory removeKey(Object key) {

        ICategory oldCategory = categorys.remove(key);

        return oldCategory;
    } // end-of-removeKey

    /**
     * Removes all categorys of this storage. The storage will be empty after
     * this method returns.
     */
    public void clear() {
        categorys.clear();
    } // end-of-clear

    /**
     * Returns a string representation of this storage.
     */
    @Override
    public String toString() {
        String newLine = System.getProperty("line.separator");
        // Stays null for an empty storage, so toString() returns null rather than an empty string.
        String asString = null;

        Iterator<Object> categoryKeys = categorys.keySet().iterator();

        while (categoryKeys.hasNext()) {
            Object key = categoryKeys.next();
            String categoryAsString = getElement(key).toString();

            if (asString == null) {
                asString = categoryAsString;
            } else {
                // Entries are joined with the platform line.separator, in HashMap order, which is
                // unspecified.
                asString = asString + newLine + categoryAsString;
            } // end-of-if
        } // end-of-while

        return asString;
    }// end-of-toString
}// end-of-class
