package com.sap.ip.bi.base.service.logging;

import java.util.Collection;
import java.util.Iterator;

/**
 * Read-only enumeration for an unique category storage.
 */
public class CategoryEnumeration {

    /**
     * Both fields are fixed at construction. The enumeration is single-pass, while size(),
     * isEmpty() and contains() read the collection live.
     */
    private final Collection<ICategory> collection;
    private final Iterator<ICategory> iterator;

    /**
     * Create a category enumeration for a unique category storage.
     * 
     * @param categoryStorage
     *          The category storage which is represented by this category enumeration.
     */
    public CategoryEnumeration(UniqueCategoryStorage categoryStorage) {
        // elements() is a live view of the storage's map. Later puts or removes show up in size()
        // and contains(), and they make nextElement() throw ConcurrentModificationException.
        collection = categoryStorage.elements();
        iterator = collection.iterator();
    }

    /**
     * Create a category enumeration for a collection of categories.
     * 
     * @param categoryCollection
     *          The collection which is represented by this category enumeration.
     */
    public CategoryEnumeration(Collection<ICategory> categoryCollection) {
        // The caller's collection is used as is, so its later changes are visible here.
        this.collection = categoryCollection;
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
     * @return True if this enumeration contains no elements.
     */
    public boolean isEmpty() {
        return collection.isEmpty();
    }

    /**
     * Checks if this enumeration contains the specified element.
     * 
     * @param category
     *          The category that might be contained in this enumeration.
     * 
     * @return True if this enumeration contains the specified element.
     */
    public boolean contains(ICategory category) {
        return collection.contains(category);
    }

    /**
     * Returns the elements in this enumeration in a new array of categories.
     * 
     * @return The elements in this enumeration.
     */
    public ICategory[] toArray() {
        int size;
        size = collection.size();
        ICategory[] array = new ICategory[size];

        // The array has the exact size, so Collection.toArray fills it in place.
        return toArray(array);
    }

    /**
     * Returns the elements in this enumeration in the specified array.
     * 
     * @param array
     *          The array into which the elements of the enumeration are to be stored, if it is big
     *          enough.
     * 
     * @return The elements in this enumeration.
     */
    public ICategory[] toArray(ICategory[] array) {
        // A too-small array is replaced by a new one of the same runtime type. In a larger one,
        // the slot after the last element is set to null. Always use the returned array.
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
    public ICategory nextElement() {
        // Throws NoSuchElementException once exhausted. The iterator is never reset.
        return iterator.next();
    }
}
