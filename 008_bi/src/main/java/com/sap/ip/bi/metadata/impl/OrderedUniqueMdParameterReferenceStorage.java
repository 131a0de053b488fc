package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.util.CollectionUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * An object of this class stores key/value pairs which are based upon
 * <code>String</code> keys and <code>IMdParameterReference</code> values. In
 * contrast to the <code>HashMap</code> the keys contained in an instance of
 * this class allow a duplicated entry of keys but only the latest appearance
 * gets stored within the data structure. The order of insertion [key/value] is
 * not very costly and preserved in the internal storage.
 * 
 * Moreover the class was designed to store pairs of (key: String) / (value:
 * IMdParameterReference) so no nulls are allowed as key as well as value.
 * {@link NullPointerException}s are thrown if they occur.
 */
public class OrderedUniqueMdParameterReferenceStorage {

	/**
	 * Within the storage every entry contains exactly the key information on
	 * the same array index as the record value.
	 */
	private final ArrayList<String> keys;

	/**
	 * Within the storage every entry contains exactly the instance information
	 * on the same array index as the record key.
	 */
	private final ArrayList<IMdParameterReference> values;

	/**
	 * A HashMap contains the <name, mdNestedParameterReference> pairs which participated 
	 * in the <code>addElement()</code> or <code>insertElementAt()</code> methods.
	 * Within the method calls every <code>IMdParameterReference</code> is added together with 
	 * it's <code>name</code> which the key inside this storage. This storage
	 * is intended to implement a fast access to <code>mdNestedParameterReferences</code> via
	 * the <code>getElement()</code> method.
	 */
	private final HashMap<String, IMdParameterReference> mdNestedParameterReferences;

	/**
	 * Constructor
	 */
	public OrderedUniqueMdParameterReferenceStorage() {
		/*
		 * Priority: on insertion time
		 */
		this.keys = new ArrayList<String>();
		// keys, values and mdNestedParameterReferences must always hold the same key set, with
		// keys and values aligned by index. Every mutator below updates all three.
		this.values = new ArrayList<IMdParameterReference>();

		/*
		 * Priority: on hash access
		 */
		this.mdNestedParameterReferences = new HashMap<String, IMdParameterReference>();
	}

	/**
	 * Constructor with a capacity
	 * 
	 * @param initialSize Initial capacity
	 */
	public OrderedUniqueMdParameterReferenceStorage(final int initialSize) {

		this.keys = new ArrayList<String>(initialSize);
		this.values = new ArrayList<IMdParameterReference>(initialSize);

		// Only the map is sized through CollectionUtils for initialSize entries; the lists take
		// initialSize directly.
		this.mdNestedParameterReferences = new HashMap<String, IMdParameterReference>(
		CollectionUtils.calculateHashMapSize(initialSize));
	}

	/**
	 * Increases the capacity of this instance, if necessary, to ensure
	 * that it can hold at least the number of elements specified by the
	 * minimum capacity argument.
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
	public boolean containsKey(final String key) {

		// Linear scan of the key list, unlike getElement, which uses the map. A null key returns
		// false.
		return this.keys.contains(key);
	}

	/**
	 * @param mdNestedParameterReference The mdNestedParameterReference which shall be looked up
	 * @return <code>true</code> if this object stores a record for the provided value
	 */
	public boolean containsValue(final IMdParameterReference mdNestedParameterReference) {
		return this.values.contains(mdNestedParameterReference);
	}

	/**
	 * Returns the current index for the provided object key.
	 *
	 * @param name
	 *            Key for the object which must be returned.
	 * @return Current index for the provided object key
	 */
	public int indexOfKey(final String name) {
		// Returns -1 when the key is absent.
		return this.keys.indexOf(name);
	}

	/**
	 * Returns the instance for the provided index.
	 *
	 * @param index
	 *            Index for the object to be returned
	 * @return The object for the provided index
	 */
	public IMdParameterReference elementAt(final int index) {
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
	public String keyAt(final int index) {
		return this.keys.get(index);
	}

	/**
	 * Returns the <code>IMdParameterReference</code> which is mapped to the key.
	 *
	 * @param name
	 *            Key for which the <code>IMdParameterReference</code> must be returned
	 * @return The <code>IMdParameterReference</code> which is mapped to the key
	 */
	public IMdParameterReference getElement(final String name) {
		// Null when the key is absent. A stored key never maps to null, since null references are
		// rejected on insertion.
		return this.mdNestedParameterReferences.get(name);
	}

	/**
	 * @return The collection containing all objects stored as values
	 *         within this object
	 */
	public Collection<IMdParameterReference> elements() {
		// Returns the internal list itself, not a copy, so it reflects later insertions and
		// removals. This field is final, so the reference stays valid for the life of the storage.
		return this.values;
	}

	/**
	 * @return The collection containing all objects stored as keys
	 *         within this object
	 */
	public Collection<String> keys() {
		// Also the internal list, with the same order as the values list.
		return this.keys;
	}

	/**
	 * Returns an enumeration of the values in this hashtable or an
	 * empty one if hashtable is empty.
	 * 
	 * @return <code>Enumeration</code> with all values stored inside
	 * this hashtable
	 */
	public MdParameterReferenceEnumeration mdNestedParameterReferenceEnumeration() {
		final MdParameterReferenceEnumeration mdNestedParameterReferenceEnumeration = new MdParameterReferenceEnumeration(this);
		// A new enumeration is created on every call.
		return mdNestedParameterReferenceEnumeration;
	}

	/**
	 * Copies the values of this storage to an array of IMdParameterReference objects.
	 * The order of the elements in the array follows the order of this storage. The array
	 * length is hereby specified via <code>size()</code>.
	 * 
	 * @return Array with the values of this storage.
	 */
	public IMdParameterReference[] toArray() {

		final int size = this.size();
		final IMdParameterReference[] mdNestedParameterReferences = new IMdParameterReference[size];

		return this.toArray(mdNestedParameterReferences);
	}

	/**
	 * Copies the values of this storage to an array of IMdParameterReference objects.
	 * The order of the elements in the array follows the order of this storage.
	 *
	 * @param mdNestedParameterReferences
	 *            Array into which the values are copied
	 * @return The passed array, or a new one if the passed array is too small
	 */
	public IMdParameterReference[] toArray(final IMdParameterReference[] mdNestedParameterReferences) {
		// ArrayList.toArray fills the passed array if it is large enough and allocates a new one
		// otherwise; a longer array gets null after the last value.
		return this.values.toArray(mdNestedParameterReferences);
	}

	/**
	 * Copies the keys of this storage to an array.
	 * The order of the keys in the array follows the order of this storage. The
	 * array length is hereby specified by <code>size()</code>.
	 * 
	 * @return Array with keys of the list entries.
	 */
	public String[] toKeyArray() {
		final int size = this.size();
		// Unlike the other storages this returns String[], so callers need no cast.
		final String[] keys = new String[size];
		return this.toKeyArray(keys);
	}

	/**
	 * Copies the keys of this storage to an array.
	 * The order of the keys in the array follows the order of this storage.
	 *
	 * @param keys
	 *            Array into which the keys are copied
	 * @return The passed array, or a new one if the passed array is too small
	 */
	public String[] toKeyArray(final String[] keys) {
		// ArrayList.toArray throws ArrayStoreException only if the array's component type cannot
		// hold a String.
		return this.keys.toArray(keys);
	}

	/**
	 * Adds a key/value pair to the end of the list.
	 *
	 * @param name
	 *            The key for the mdNestedParameterReference which will be added to the list
	 * @param mdNestedParameterReference
	 *            The mdNestedParameterReference which will be added to the list
	 */
	public IMdParameterReference addElement(final String name, final IMdParameterReference mdNestedParameterReference) {
		// There is no strict mode here: appending an existing key always moves it to the end with
		// the new value.
		final int lastEntryIndex = this.keys.size();

		return this.insertElementAt(name, mdNestedParameterReference, lastEntryIndex);

	}

	/**
	 * This method copies the complete content of the given storage to the end of this object.
	 *
	 * @param mdNestedParameterReferenceStorage
	 *            The storage to copy
	 */
	public void addStorage(final OrderedUniqueMdParameterReferenceStorage mdNestedParameterReferenceStorage) {
		final int size = this.size();

		this.insertStorageAt(mdNestedParameterReferenceStorage, size);
	}

	/**
	 * Inserts a key/value pair to the list at the specified index.
	 *
	 * @param name
	 *            The key for the mdNestedParameterReference which will be added to the list
	 * @param mdNestedParameterReference
	 *            The mdNestedParameterReference which will be added to the list
	 * @param index
	 *            Insertion index for the key
	 * @return Old value for the key
	 */
	public IMdParameterReference insertElementAt(final String name, final IMdParameterReference mdNestedParameterReference, final int index) {
		// Both nulls are rejected before anything changes, so a null from getElement always means
		// "absent".
		if (name == null) {
			throw new NullPointerException(
			"Key for inserting IMdNestedParameterReference is null.");
		}

		if (mdNestedParameterReference == null) {
			throw new NullPointerException(
			"IMdNestedParameterReference for inserting is null.");
		}

		// A non-null result is the only sign that the key exists, and it is also the return value.
		final IMdParameterReference previousValue = this.getElement(name);

		/*
		 * In case the key is already existing in the internal storage, it has
		 * to be removed first on order to allow the insertion of the record
		 * based upon the provided index. The index is based upon the final list
		 * without duplicates and thus the check for a duplicated key entry is
		 * required.
		 */
		int newIndex = index;

		// Without a strict flag, an existing key is always replaced; the caller sees this only
		// through the returned previous value.
		if (previousValue != null) {
			final int oldIndex = this.keys.indexOf(name);

			this.keys.remove(oldIndex);
			this.values.remove(oldIndex);

			/*
			 * Technical result of this operation is that the old key/value pair is removed from the HashMap storage and
			 * replaced by the new value. No notification about this fact.
			 */
			this.mdNestedParameterReferences.remove(name);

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
		this.values.add(newIndex, mdNestedParameterReference);

		this.mdNestedParameterReferences.put(name, mdNestedParameterReference);

		return previousValue;
	}

	/**
	 * This method copies the complete content of the given storage into this object.
	 *
	 * @param mdNestedParameterReferenceStorage
	 *            The storage to copy
	 * @param index
	 *            The insertion index
	 */
	public void insertStorageAt(final OrderedUniqueMdParameterReferenceStorage mdNestedParameterReferenceStorage, final int index) {
		// Counts only keys not yet present, since present keys replace entries rather than adding
		// them; the total grows the lists once before the loop.
		int newElements = 0;

		for (final String key : mdNestedParameterReferenceStorage.keys) {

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
		 * Move the data from the provided instance into this
		 * instance.
		 */
		final int n = mdNestedParameterReferenceStorage.size();

		for (int i = 0; i < n; i++) {

			final String key = mdNestedParameterReferenceStorage.keys.get(i);
			final IMdParameterReference value = mdNestedParameterReferenceStorage.values.get(i);

			// Shared keys never throw here; the value from the other storage always replaces the
			// one in this storage.
			final IMdParameterReference removed = this.insertElementAt(key, value, currentIndex);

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
	 * Removes the key and its corresponding value from this storage. This method does nothing if the key is not present.
	 *
	 * @param name
	 *            the key that needs to be removed
	 * @return the value to which the key had been mapped in this map, or null if the key did not have a mapping
	 */
	public IMdParameterReference removeKey(final String name) {

		// The map decides presence; on a miss the lists are not scanned.
		final IMdParameterReference mdNestedParameterReferenceToRemove = this.mdNestedParameterReferences.remove(name);

		if (mdNestedParameterReferenceToRemove != null) {
			final int removeIndex = this.keys.indexOf(name);

			this.keys.remove(removeIndex);
			this.values.remove(removeIndex);
		}

		return mdNestedParameterReferenceToRemove;
	}

	/**
	 * Removes the key/value pair at position index from this storage. This method fails with throwing <code>IndexOutOfBoundsException</code> if
	 * index is out of range.
	 *
	 * @param index
	 *            index of the key/value pair entry to be removed
	 * @return the value to which the key had been mapped in this map, or null if the key did not have a mapping
	 */
	public IMdParameterReference removeElementAt(final int index) {

		// An out-of-range index throws here before the key list or map is touched. Stored values
		// are never null, so for a valid index the key and map entry go too.
		final IMdParameterReference mdNestedParameterReferenceToRemove = this.values.remove(index);

		if (mdNestedParameterReferenceToRemove != null) {
			final String keyToRemove = this.keys.remove(index);
			this.mdNestedParameterReferences.remove(keyToRemove);
		}

		return mdNestedParameterReferenceToRemove;
	}

	/**
	 * Removes all occurrences of the specified <code>IMdParameterReference</code> and
	 * their corresponding keys from this storage. This operation changes the indices
	 * of the remaining elements.
	 * 
	 * @param mdNestedParameterReference
	 *            the <code>IMdParameterReference</code> that which must be removed.
	 * @return <code>true</code> if the object was removed
	 */
	public boolean removeElements(final IMdParameterReference mdNestedParameterReference) {
		boolean removed = false;
		/* 
		 * Loop backwards so that removing an element does not shift the
		 * indices of the entries still to be visited.
		 */
		for (int i = this.size() -1; i >= 0; i--) {
			final IMdParameterReference toCompare = this.elementAt(i);
			// equals runs on the stored reference, so a null argument matches nothing and the
			// method returns false.
			if (toCompare.equals(mdNestedParameterReference)) {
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

		this.mdNestedParameterReferences.clear();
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
		final BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(
		OrderedUniqueMdParameterReferenceStorage.class);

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
	 * Removes all parameter references which are not delivered for the given version.
	 * @param maxDeliveryVersion
	 */
	public void cleanUpVersions(final int maxDeliveryVersion) {
		final ArrayList<String> elementsToRemove = new ArrayList<String>();

		// Unlike the group and item storages, kept entries are not cleaned up here; this loop only
		// selects entries to remove.
		for (int i = 0, size = this.size(); i < size; i++) {
			if (!this.elementAt(i).isDelivered(maxDeliveryVersion)) {
				// The removal key is the referenced parameter's name, not a name of the reference
				// itself; an entry is dropped only where its key equals that name.
				elementsToRemove.add(this.elementAt(i).getParameter().getName());
			}
		}

		// Removal runs after the scan, because removing inside the loop would shift indexes while
		// size stays fixed.
		for (final String elementName : elementsToRemove) {
			this.removeKey(elementName);
		}
	}
}
