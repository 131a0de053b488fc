package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.util.CollectionUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * An object of this class stores key/value pairs which are based upon
 * <code>String</code> keys and <code>IMdItem</code> values. In contrast to the
 * <code>HashMap</code> the keys contained in an instance of this class allow a
 * duplicated entry of keys but only the latest appearance gets stored within
 * the data structure. The order of insertion [key/value] is not very costly and
 * preserved in the internal storage.
 * 
 * Moreover the class was designed to store pairs of (key: String) / (value:
 * IMdItem) so no nulls are allowed as key as well as value.
 * {@link NullPointerException}s are thrown if they occur.
 */
public class OrderedUniqueMdItemStorage {

    /**
     * Within the storage every entry contains exactly the key information on
     * the same array index as the record value.
     */
    private final ArrayList<String> keys;

    /**
     * Within the storage every entry contains exactly the instance information
     * on the same array index as the record key.
     */
    private ArrayList<IMdItem> values;

    /**
     * A HashMap contains the <name, mdItem> pairs which participated in the
     * <code>addElement()</code> or <code>insertElementAt()</code> methods.
     * Within the method calls every <code>IMdItem</code> is added together with
     * it's <code>name</code> which the key inside this storage. This storage is
     * intended to implement a fast access to <code>mdItems</code> via the
     * <code>getElement()</code> method.
     */
    private final HashMap<String, IMdItem> mdItems;

    /**
     * Once setStrictUnique has set this flag, nothing clears it. While it is true, inserting an
     * existing key throws, and the message carries the key.
     */
    private boolean doNotReplace;

    /**
     * Strict mode applies only to insertions after this call; entries already stored are left as
     * they are.
     */
    public void setStrictUnique() {
        doNotReplace = true;
    }

    /**
     * Constructor
     */
    public OrderedUniqueMdItemStorage() {
        /*
         * Priority: on insertion time
         */
        this.keys = new ArrayList<String>();
    	// keys, values and mdItems must always hold the same key set, with keys and values aligned
    	// index by index. Every mutator below updates all three.
    	this.values = new ArrayList<IMdItem>();

        /*
         * Priority: on hash access
         */
        this.mdItems = new HashMap<String, IMdItem>();
        
    }

    /**
     * Constructor with a capacity
     * 
     * @param initialSize Initial capacity
     */
    public OrderedUniqueMdItemStorage(final int initialSize) {

        this.keys = new ArrayList<String>(initialSize);
    	this.values = new ArrayList<IMdItem>(initialSize);

        // Only the map is sized through CollectionUtils for initialSize entries; the lists take
        // initialSize directly.
        this.mdItems = new HashMap<String, IMdItem>(CollectionUtils.calculateHashMapSize(initialSize));
    }

    /**
     * Increases the capacity of this instance, if necessary, to ensure that it
     * can hold at least the number of elements specified by the minimum
     * capacity argument.
     * 
     * @param minCapacity The desired minimum capacity
     */
    public void ensureCapacity(final int minCapacity) {
        // Only the two lists are grown; the hash map sizes itself as entries are put.
        this.keys.ensureCapacity(minCapacity);
    	this.values.ensureCapacity(minCapacity);
    }

    /**
     * Returns the number of entries stored in this object.
     * 
     * @return The number of elements
     */
    public int size() {
        return this.keys.size();
    }

    /**
     * Checks if this object stores any data.
     * 
     * @return Indication if no element is stored in this object
     */
    public boolean isEmpty() {

        return this.keys.isEmpty();
    }

    /**
     * Checks if this object store a record for the provided key.
     * 
     * @return Indication if record key is found
     */
    public boolean containsKey(final Object key) {

        // Takes Object, so a non-String argument is accepted and never matches. This scans the key
        // list linearly, unlike getElement.
        return this.keys.contains(key);
    }

    /**
     * @param mdItem
     *            The mdItem which shall be looked up
     * @return <code>true</code> if this object stores a record for the provided
     *         value
     */
    public boolean containsValue(final IMdItem mdItem) {
        return this.values.contains(mdItem);
    }

    /**
     * Returns the current index for the provided object key.
     * 
     * @param key
     *            Key for the object which must be returned.
     * @return Current index for the provided object key
     */
    public int indexOfKey(final Object key) {
        // Returns -1 when the key is absent or not a String.
        return this.keys.indexOf(key);
    }

    /**
     * Returns the instance for the provided index.
     * 
     * @param index
     *            Index for the object to be returned
     * @return The object for the provided index
     */
    public IMdItem elementAt(final int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..size()-1.
        return this.values.get(index);
    }

    /**
     * Returns the key for the provided index.
     * 
     * @param index
     *            Index for the object which key must be returned
     * @return The key of the object provided by the index
     */
    public Object keyAt(final int index) {
        // The element is always a String; the Object return type only widens it.
        return this.keys.get(index);
    }

    /**
     * Returns the <code>IMdItem</code> which is mapped to the key.
     * 
     * @param name
     *            Key for which the <code>IMdItem</code> must be returned
     * @return The <code>IMdItem</code> which is mapped to the key
     */
    public IMdItem getElement(final Object name) {
        // Null when the key is absent. A stored key never maps to null, since null items are
        // rejected on insertion.
        return this.mdItems.get(name);
    }

    /**
     * @return The List containing all objects stored as values within this
     *         object
     */
    public Collection<IMdItem> elements() {
        // Returns the internal list, not a copy. sort() replaces this list, so a reference taken
        // before sort() stops following this storage.
        return this.values;
    }

    /**
     * @return The List containing all objects stored as keys within this
     *         object
     */
    public Collection<String> keys() {
        // Also the internal list; sort() reorders it in place, so a held reference stays current.
        return this.keys;
    }

    /**
     * Returns an enumeration of the values in this hashtable or an empty one if
     * hashtable is empty.
     * 
     * @return <code>Enumeration</code> with all values stored inside this
     *         hashtable
     */
    public MdItemEnumeration mdItemEnumeration() {
        final MdItemEnumeration mdItemEnumeration = new MdItemEnumeration(this);
        return mdItemEnumeration;
    }

    /**
     * Copies the values of this storage to an array of IMdItem objects. The
     * order of the elements in the array follows the order of this storage.
     * The array length is hereby specified via <code>size()</code>.
     * 
     * @return Array with the values of this storage.
     */
    public IMdItem[] toArray() {

        final int size = this.size();
        final IMdItem[] mdItems = new IMdItem[size];

        return this.toArray(mdItems);
    }

    /**
     * Copies the values of this storage to an array of IMdItem objects. The
     * order of the elements in the array follows the order of this storage.
     * 
     * @param mdItems
     *            Array into which the values are copied
     * @return The passed array, or a new one if the passed array is too small
     */
    public IMdItem[] toArray(final IMdItem[] mdItems) {
        // ArrayList.toArray fills the passed array if it is large enough and allocates a new one
        // otherwise; a longer array gets null after the last value.
        return this.values.toArray(mdItems);
    }

    /**
     * Copies the keys of this storage to an array. The order of the keys in
     * the array follows the order of this storage. The array length is hereby
     * specified by <code>size()</code>.
     * 
     * @return Array with keys of the list entries.
     */
    public Object[] toKeyArray() {
        final int size = this.size();
        final Object[] keys = new Object[size];
        return this.toKeyArray(keys);
    }

    /**
     * Copies the keys of this storage to an array. The order of the keys in
     * the array follows the order of this storage.
     * 
     * @param keys
     *            Array into which the keys are copied
     * @return The passed array, or a new one if the passed array is too small
     */
    public Object[] toKeyArray(final Object[] keys) {
        // The runtime type of the array decides the element type; a String[] works as well as an
        // Object[].
        return this.keys.toArray(keys);
    }

    /**
     * Adds a key/value pair to the end of the list.
     * 
     * @param mdItem
     *            The mdItem which will be added to the list
     */
    public void addElement(final IMdItem mdItem) {
        // The key is always the item's own name; a null name is rejected by insertElementAt.
        this.addElement(mdItem.getName(), mdItem);
    }

    /**
     * Adds a key/value pair to the end of the list.
     * 
     * @param name
     *            The key for the mdItem which will be added to the list
     * @param mdItem
     *            The mdItem which will be added to the list
     */
    public IMdItem addElement(final String name, final IMdItem mdItem) {
        final int lastEntryIndex = this.keys.size();

        // For an existing key the index is lowered by one inside insertElementAt, so the entry
        // moves to the end instead of failing.
        return this.insertElementAt(name, mdItem, lastEntryIndex);
    }

    /**
     * This method copies the complete content of the given storage to the end
     * of this object.
     * 
     * @param mdItemStorage
     *            The storage to copy
     */
    public void addStorage(final OrderedUniqueMdItemStorage mdItemStorage) {
        final int size = this.size();

        this.insertStorageAt(mdItemStorage, size);
    }

    /**
     * Inserts a key/value pair to the list at the specified index.
     * 
     * @param name
     *            The key for the mdItem which will be added to the list
     * @param mdItem
     *            The mdItem which will be added to the list
     * @param index
     *            Insertion index for the key
     * @return Old value for the key
     */
    public IMdItem insertElementAt(final String name, final IMdItem mdItem, final int index) {
        // Both nulls are rejected before anything changes, so a null from getElement always means
        // "absent".
        if (name == null) {
            throw new NullPointerException("Key for inserting IMdItem is null.");
        }

        if (mdItem == null) {
            throw new NullPointerException("IMdItem for inserting is null.");
        }

        // A non-null result is the only sign that the key exists, and it is also the return value.
        final IMdItem previousValue = this.getElement(name);

        /*
         * In case the key is already existing in the internal storage, it has
         * to be removed first on order to allow the insertion of the record
         * based upon the provided index. The index is based upon the final list
         * without duplicates and thus the check for a duplicated key entry is
         * required.
         */
        int newIndex = index;

        if (previousValue != null) {
            final int oldIndex = this.keys.indexOf(name);

            // Throws before any list or map change, so a rejected duplicate leaves the storage as
            // it was.
            if (doNotReplace && oldIndex != -1) {
                throw new BIBaseRuntimeException("Item Already in Array: " + name);
            }

            this.keys.remove(oldIndex);
            this.values.remove(oldIndex);

            /*
             * Technical result of this operation is that the old key/value pair
             * is removed from the HashMap storage and replaced by the new value.
             * No notification about this fact.
             */
            this.mdItems.remove(name);

            // Removing the old entry shifts later entries forward, so the target must follow.
            // Example: keys [A, B, C], insert A at 3. Removing A leaves [B, C], newIndex becomes 2
            // and the result is [B, C, A]. Without the decrement, add(3, ...) on two elements
            // would throw.
            if (oldIndex < newIndex) {
                newIndex--;
            }
        }

        // Valid range is 0..size() after any removal. An out-of-range index throws here, before
        // the values list or map is changed.
        this.keys.add(newIndex, name);
        this.values.add(newIndex, mdItem);

        this.mdItems.put(name, mdItem);

        return previousValue;
    }

    /**
     * This method copies the complete content of the given storage into this
     * object.
     * 
     * @param mdItemStorage
     *            The storage to copy
     * @param index
     *            The insertion index
     */
    public void insertStorageAt(final OrderedUniqueMdItemStorage mdItemStorage, final int index) {
        // Counts only keys not yet present, since present keys replace entries rather than adding
        // them; the total grows the lists once.
        int newElements = 0;

        for (final Object key : mdItemStorage.keys) {

            if (!this.containsKey(key)) {
                newElements++;
            }
        }

        final int newSize = this.size() + newElements;
        this.ensureCapacity(newSize);

        // Example: this [A, B], other [C, D], index 1. C lands at 1 giving [A, C, B], currentIndex
        // becomes 2, and D lands at 2 giving [A, C, D, B].
        int currentIndex = index;

        /*
         * Move the data from the provided instance into this instance.
         */
        final int n = mdItemStorage.size();

        for (int i = 0; i < n; i++) {

            final String key =  mdItemStorage.keys.get(i);
            final IMdItem value = mdItemStorage.values.get(i);

            // In strict mode a shared key throws here; entries copied before it remain.
            final IMdItem removed = this.insertElementAt(key, value, currentIndex);

            /*
             * Only in cases where a key/value was not yet found within the this
             * instance a new mapping must be created. If an old mapping is
             * overwritten the entry is moved to the insertion point, so the
             * next record must follow the position where this one landed.
             */
            if (removed == null) {
                currentIndex++;
            } else {
                currentIndex = this.keys.indexOf(key) + 1;
            }
        }
    }

    /**
     * Removes the key and its corresponding value from this storage. This
     * method does nothing if the key is not present.
     * 
     * @param name
     *            the key that needs to be removed
     * @return the value to which the key had been mapped in this map, or null
     *         if the key did not have a mapping
     */
    public IMdItem removeKey(final Object name) {

        // The map decides presence; on a miss, including a non-String argument, the lists are not
        // scanned.
        final IMdItem mdItemToRemove = this.mdItems.remove(name);

        if (mdItemToRemove != null) {
            final int removeIndex = this.keys.indexOf(name);

            this.keys.remove(removeIndex);
            this.values.remove(removeIndex);
        }

        return mdItemToRemove;
    }

    /**
     * Removes the key/value pair at position index from this storage. This
     * method fails with throwing <code>IndexOutOfBoundsException</code> if
     * index is out of range.
     * 
     * @param index
     *            index of the key/value pair entry to be removed
     * @return the value to which the key had been mapped in this map, or null if the key did not have a mapping
     */
    public IMdItem removeElementAt(final int index) {

        // An out-of-range index throws here before the key list or map is touched. Stored values
        // are never null, so for a valid index the key and map entry go too.
        final IMdItem mdItemToRemove = this.values.remove(index);

        if (mdItemToRemove != null) {
            final Object keyToRemove = this.keys.remove(index);
            this.mdItems.remove(keyToRemove);
        }

        return mdItemToRemove;
    }

    /**
     * Removes all occurrences of the specified <code>IMdItem</code> and their
     * corresponding keys from this storage. This operation changes the indices
     * of the remaining elements.
     * 
     * @param mdItem
     *            the <code>IMdItem</code> that which must be removed.
     * @return <code>true</code> if the object was removed
     */
    public boolean removeElements(final IMdItem mdItem) {
        boolean removed = false;
        /* 
         * Loop backwards so that removing an element does not shift the
         * indices of the entries still to be visited.
         */
        for (int i = this.size() - 1; i >= 0; i--) {
            final IMdItem toCompare = this.elementAt(i);
            // equals runs on the stored item, so a null argument matches nothing and the method
            // returns false.
            if (toCompare.equals(mdItem)) {
                this.removeElementAt(i);
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Removes all key/value pair mappings from this storage.
     */
    public void clear() {
        this.keys.clear();
        this.values.clear();

        this.mdItems.clear();
    }

    /**
     * Creates a String which contains the string representations of all stored
     * elements, one per line, or "[empty]" if the storage is empty.
     * 
     * @return String with all elements of the storage
     */
    @Override
    public String toString() {
        // The separator goes only between elements, so the result has no trailing line break.
        final String EOL = System.getProperty("line.separator");
        final BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(OrderedUniqueMdItemStorage.class);

        final int size = this.size();

        for (int i = 0; i < size; i++) {
            final String s = this.elementAt(i).toString();
            if (sb.length() > 0) {
                sb.append(EOL);
            }
            sb.append(s);
        }
        if (sb.length() == 0) {
            sb.append("[empty]");
        }
        // resolveAndRelease yields the string and ends use of the builder obtained above; every
        // path reaches it.
        return sb.resolveAndRelease();
    }

    /**
     * Sorts the keys according to their natural ordering and rebuilds the
     * values in the matching order.
     */
    public void sort() {
        // String natural order is case-sensitive and by character code, so "Z" sorts before "a".
        Collections.sort(this.keys);
    	// values is rebuilt from the map, which holds exactly the listed keys; this assignment is
    	// why the field is not final.
    	this.values = new ArrayList<IMdItem>();

        for (final Object name : this.keys) {
            this.values.add(this.mdItems.get(name));

        }

    }

    /**
     * Removes all items which are not delivered for the given version and
     * cleans up the versions of the remaining ones.
     * @param maxDeliveryVersion
     */
    public void cleanUpVersions(final int maxDeliveryVersion) {
        // Names are gathered first and removed after the scan, because removing inside the loop
        // would shift indexes while size stays fixed.
        final ArrayList<String> elementsToRemove = new ArrayList<String>();

        for (int i = 0, size = this.size(); i < size; i++) {
            if (this.elementAt(i).isDelivered(maxDeliveryVersion)) {
                this.elementAt(i).cleanUpVersions(maxDeliveryVersion);
            } else {
                // Removal goes by the item's name, which equals its key whenever it was added
                // through addElement(IMdItem).
                elementsToRemove.add(this.elementAt(i).getName());
            }
        }

        for (final String elementName : elementsToRemove) {
            this.removeKey(elementName);
        }
    }

}
