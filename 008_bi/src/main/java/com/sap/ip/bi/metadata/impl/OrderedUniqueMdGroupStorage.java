package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.util.CollectionUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * An object of this class stores key/value pairs which are based upon
 * <code>String</code> keys and <code>IMdGroup</code> values. The order of
 * insertion is preserved in the internal storage.
 *
 * Moreover the class was designed to store pairs of (key: String) /
 * (value: IMdGroup) so no nulls are allowed as key as well as value.
 * {@link NullPointerException}s are thrown if they occur.
 */
public class OrderedUniqueMdGroupStorage {

	/**
	 * Within the storage every entry contains exactly the key information on
	 * the same array index as the record value.
	 */
	private final ArrayList<String> keys;

	/**
	 * Within the storage every entry contains exactly the instance information
	 * on the same array index as the record key.
	 */
	private ArrayList<IMdGroup> values;

	/**
	 * A HashMap containing the <name, IMdGroup> pairs in order to allow fast
	 * access to <code>MdGroups</code> by its name (used in getElement()). This
	 * should reduce the search time to O(1) from O(N) of a normal List.
	 */
	private final HashMap<String, IMdGroup> mdGroups;
	
	/**
	 * Once setStrictUnique has set this flag, nothing clears it. While it is true, inserting a key
	 * that is already present throws instead of moving and replacing the entry.
	 */
	private boolean doNotReplace;
	
	/**
	 * Switches this instance to strict mode for the rest of its life. Entries stored before the
	 * call are kept as they are; only later insertions are checked.
	 */
	public void setStrictUnique(){
		doNotReplace = true;
	}

	/**
	 * Constructor
	 */
	public OrderedUniqueMdGroupStorage() {
		/*
		 * Priority: on insertion time
		 */
		this.keys = new ArrayList<String>();
		// keys, values and mdGroups must always hold the same key set, with keys and values
		// aligned index by index. Every mutator below updates all three.
		this.values = new ArrayList<IMdGroup>();

		/*
		 * Priority: on hash access
		 */
		this.mdGroups = new HashMap<String, IMdGroup>();
	}

	/**
	 * Constructor with a capacity
	 * 
	 * @param initialSize Initial capacity
	 */
	public OrderedUniqueMdGroupStorage(final int initialSize) {

		this.keys = new ArrayList<String>(initialSize);
		this.values = new ArrayList<IMdGroup>(initialSize);

		// Only the map is sized through CollectionUtils for initialSize entries; the two lists
		// take initialSize directly as their capacity.
		this.mdGroups = new HashMap<String, IMdGroup>(CollectionUtils.calculateHashMapSize(initialSize));
	}

	/**
	 * Increases the capacity of this instance, if necessary, to ensure that it
	 * can hold at least the number of elements specified by the minimum capacity
	 * argument.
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

		// Linear scan of the key list, whereas getElement uses the map. A null key returns false.
		return this.keys.contains(key);
	}

	/**
	 * @param mdGroup The mdGroup for which the index shall be looked up
	 * @return <code>true</code> if this object stores a record for the provided value
	 */
	public boolean containsValue(final IMdGroup mdGroup) {
		return this.values.contains(mdGroup);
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
	public IMdGroup elementAt(final int index) {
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
	 * Returns the <code>MdGroup</code> which is mapped to the key.
	 *
	 * @param name
	 *            Key for which the <code>MdGroup</code> must be returned
	 * @return The <code>MdGroup</code> which is mapped to the key
	 */
	public IMdGroup getElement(final String name) {
		// Null when the key is absent. A stored key never maps to null, since null values are
		// rejected on insertion.
		return this.mdGroups.get(name);
	}

	/**
	 * @return The collection containing all objects stored as values within this object
	 */
	public Collection<IMdGroup> elements() {
		// Returns the internal list itself, not a copy, in storage order and reflecting later
		// changes. sort() replaces this list, so a reference taken before sort() no longer follows
		// this storage.
		return this.values;
	}

	/**
	 * @return The collection containing all objects stored as keys within this object
	 */
	public Collection<String> keys() {
		// Also the internal list; sort() reorders it in place, so a held reference stays current.
		return this.keys;
	}

	/**
	 * Returns an enumeration of the values in this hashtable or an empty one if hashtable is empty.
	 * 
	 * @return <code>Enumeration</code> with all values stored inside this hashtable
	 */
	public MdGroupEnumeration mdGroupEnumeration() {
		final MdGroupEnumeration mdGroupEnumeration = new MdGroupEnumeration(this);
		return mdGroupEnumeration;
	}

	/**
	 * Copies the values of this storage to an array of IMdGroup objects. The order of the
	 * elements in the array follows the order of this storage. The array length is hereby
	 * specified via <code>size()</code>.
	 * 
	 * @return Array with the values of this storage.
	 */
	public IMdGroup[] toArray() {

		final int size = this.size();
		final IMdGroup[] mdGroups = new IMdGroup[size];

		return this.toArray(mdGroups);
	}

	/**
	 * Copies the values of this storage to an array of IMdGroup objects. The order of the
	 * elements in the array follows the order of this storage.
	 *
	 * @param mdGroups Array into which the values are copied
	 * @return The passed array, or a new one if the passed array is too small
	 */
	public IMdGroup[] toArray(final IMdGroup[] mdGroups) {
		// ArrayList.toArray fills the passed array when it is large enough and allocates a new one
		// otherwise; a longer array gets null in the slot after the last value.
		return this.values.toArray(mdGroups);
	}

	/**
	 * Copies the keys of this storage to an array. The order of the
	 * keys in the array follows the order of this storage. The array length is hereby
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
	 * Copies the keys of this storage to an array. The order of the
	 * keys in the array follows the order of this storage.
	 *
	 * @param keys Array into which the keys are copied
	 * @return The passed array, or a new one if the passed array is too small
	 */
	public Object[] toKeyArray(final Object[] keys) {
		return this.keys.toArray(keys);
	}

	/**
	 * Adds a key/value pair to the end of the list.
	 *
	 * @param mdGroup
	 *            The mdGroup which will be added to the list
	 */
	public void addElement(final IMdGroup mdGroup) {
		// The key is always the group's own name; a null name is rejected by insertElementAt.
		this.addElement(mdGroup.getName(), mdGroup);
	}

	/**
	 * Adds a key/value pair to the end of the list.
	 *
	 * @param name
	 *            The key for the mdGroup which will be added to the list
	 * @param mdGroup
	 *            The mdGroup which will be added to the list
	 */
	public IMdGroup addElement(final String name, final IMdGroup mdGroup) {
		// size() as the index appends a new key. For an existing key insertElementAt lowers this
		// index by one, so the entry moves to the end.
		final int lastEntryIndex = this.keys.size();

		return this.insertElementAt(name, mdGroup, lastEntryIndex);
	}

	/**
	 * This method copies the complete content of the given storage to the end of this
	 * object.
	 *
	 * @param mdGroupStorage
	 *            The storage to copy
	 */
	public void addStorage(final OrderedUniqueMdGroupStorage mdGroupStorage) {
		final int size = this.size();

		this.insertStorageAt(mdGroupStorage, size);
	}

	/**
	 * Inserts a key/value pair to the list at the specified index.
	 *
	 * @param name
	 *            The key for the mdGroup which will be added to the list
	 * @param mdGroup
	 *            The mdGroup which will be added to the list
	 * @param index
	 *            Insertion index for the key
	 * @return Old value for the key
	 */
	public IMdGroup insertElementAt(final String name, final IMdGroup mdGroup,
			final int index) {
		// Both nulls are rejected before anything changes, which keeps a null from getElement
		// meaning "absent".
		if (name == null) {
			throw new NullPointerException("Key for inserting IMdGroup is null.");
		}

		if (mdGroup == null) {
			throw new NullPointerException("IMdGroup for inserting is null.");
		}

		// A non-null result is the only sign that the key exists, and it is also the value this
		// method returns.
		final IMdGroup previousValue = this.getElement(name);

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
			if (doNotReplace && oldIndex != -1){
				throw new BIBaseRuntimeException("Group Already in Array");
			}

			this.keys.remove(oldIndex);
			this.values.remove(oldIndex);

			/*
			 * Technical result of this operation is that the old key/value pair
			 * is removed from the HashMap storage and replaced by the new value.
			 * No notification about this fact.
			 */
			this.mdGroups.remove(name);

			// Removing the old entry shifts everything behind it one place forward, so a target
			// behind it must follow. Example: keys [A, B, C], insert A at 3. Removing A leaves [B,
			// C], newIndex becomes 2 and the result is [B, C, A]. Without the decrement, add(3,
			// ...) on a two-element list would throw.
			if (oldIndex < newIndex) {
				newIndex--;
			}
		}

		// The valid range is 0..size(), counted after any old entry was removed. An out-of-range
		// index throws here, before the values list or map is changed.
		this.keys.add(newIndex, name);
		this.values.add(newIndex, mdGroup);

		this.mdGroups.put(name, mdGroup);

		return previousValue;
	}

	/**
	 * This method copies the complete content of the given storage into this
	 * object.
	 *
	 * @param mdGroupStorage
	 *            The storage to copy
	 * @param index
	 *            The insertion index
	 */
	public void insertStorageAt(final OrderedUniqueMdGroupStorage mdGroupStorage,
			final int index) {
		// Counts only keys not yet present, since present keys are replaced rather than added; the
		// total grows the lists once before the loop.
		int newElements = 0;

		for (final String key : mdGroupStorage.keys) {

			if (!this.containsKey(key)) {
				newElements++;
			}
		}

		final int newSize = this.size() + newElements;
		this.ensureCapacity(newSize);

		// Example: this [A, B], other [C, D], index 1. C goes to 1, giving [A, C, B], and
		// currentIndex becomes 2. D goes to 2, giving [A, C, D, B].
		int currentIndex = index;

		/*
		 * Move the data from the provided instance into this instance.
		 */
		final int n = mdGroupStorage.size();

		for (int i = 0; i < n; i++) {

			final String key = mdGroupStorage.keys.get(i);
			final IMdGroup value = mdGroupStorage.values.get(i);

			final int oldIndex = this.keys.indexOf(key);

			// In strict mode a shared key throws here; entries copied before it stay in this
			// storage.
			final IMdGroup removed = this.insertElementAt(key, value, currentIndex);

			/*
			 * Only in cases where a key/value was not yet found within the this
			 * instance, or the old mapping was at or after the insertion index,
			 * the record is placed at currentIndex and the index must advance.
			 * If an old mapping before the index is overwritten the record is
			 * placed at currentIndex - 1 and thus the position is fixed.
			 */
			if (removed == null || oldIndex >= currentIndex) {
				currentIndex++;
			}
		}
	}

	/**
	 * Removes the key and its corresponding value from this storage. This method does
	 * nothing if the key is not present.
	 *
	 * @param name
	 *            the key that needs to be removed
	 * @return the value to which the key had been mapped in this map, or null
	 *         if the key did not have a mapping
	 */
	public IMdGroup removeKey(final String name) {

		// The map decides presence; on a miss the lists are not scanned.
		final IMdGroup mdGroupToRemove = this.mdGroups.remove(name);

		if (mdGroupToRemove != null) {
			final int removeIndex = this.keys.indexOf(name);

			this.keys.remove(removeIndex);
			this.values.remove(removeIndex);
		}

		return mdGroupToRemove;
	}

	/**
	 * Removes the key/value pair at position index from this storage. This method fails with throwing <code>IndexOutOfBoundsException</code> if
	 * index is out of range.
	 *
	 * @param index
	 *            index of the key/value pair entry to be removed
	 * @return the value to which the key had been mapped in this map, or null if the key did not have a mapping
	 */
	public IMdGroup removeElementAt(final int index) {

		// An out-of-range index throws here before the key list or map is touched. A stored value
		// is never null, so for a valid index the key and map entry are removed too.
		final IMdGroup mdGroupToRemove = this.values.remove(index);

		if (mdGroupToRemove != null) {
			final String keyToRemove = this.keys.remove(index);
			this.mdGroups.remove(keyToRemove);
		}

		return mdGroupToRemove;
	}

	/**
	 * Removes all occurrences of the specified <code>IMdGroup</code> and their
	 * corresponding keys from this storage. This operation changes the indices
	 * of the remaining elements.
	 * 
	 * @param mdGroup
	 *            the <code>IMdGroup</code> that which must be removed.
	 * @return <code>true</code> if the object was removed
	 */
	public boolean removeElements(final IMdGroup mdGroup) {
		boolean removed = false;
		/* 
		 * Loop backwards so that removing an element does not shift the
		 * indices of the entries still to be visited.
		 */
		for (int i = this.size() -1; i >= 0; i--) {
			final IMdGroup toCompare = this.elementAt(i);
			// equals is called on the stored group, so a null argument matches nothing and the
			// method returns false.
			if (toCompare.equals(mdGroup)) {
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

		this.mdGroups.clear();
	}

	/**
	 * Creates a String which contains the string representations of all stored
	 * elements, one per line, or "[empty]" if the storage is empty.
	 *
	 * @return String with all elements of the storage
	 */
	@Override
	public String toString() {
		// The platform line separator goes only between elements, so the result has no trailing
		// line break.
		final String EOL = System.getProperty("line.separator");
		final BiStringBuilder sb = BiStringBuilderFactory
		.getNextAvailable(OrderedUniqueMdGroupStorage.class);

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
		// path reaches this call.
		return sb.resolveAndRelease();
	}

	/**
	 * Sorts the keys according to their natural ordering and rebuilds the
	 * values in the matching order.
	 */
	public void sort() {
		// String natural order is case-sensitive and by character code, so uppercase keys sort
		// before lowercase ones.
		Collections.sort(this.keys);
		// values is rebuilt from the map, which holds exactly the keys in the list; this
		// assignment is why the field is not final.
		this.values = new ArrayList<IMdGroup>();

		for (final String name : this.keys) {
			this.values.add(this.mdGroups.get(name));

		}

	}

	/**
	 * Removes all groups which are not delivered for the given version and
	 * cleans up the versions of the remaining ones.
	 * @param maxDeliveryVersion
	 */
	public void cleanUpVersions(final int maxDeliveryVersion) {
		// Names are collected first and removed after the scan, because removing inside the loop
		// would shift indexes while size stays fixed.
		final ArrayList<String> elementsToRemove = new ArrayList<String>();

		for (int i = 0, size = this.size(); i < size; i++) {
			if (this.elementAt(i).isDelivered(maxDeliveryVersion)) {
				this.elementAt(i).cleanUpVersions(maxDeliveryVersion);
			} else {
				// Removal goes by the group's name, which equals its key whenever it was added
				// through addElement(IMdGroup).
				elementsToRemove.add(this.elementAt(i).getName());
			}
		}

		for (final String elementName : elementsToRemove) {
			this.removeKey(elementName);
		}
	}

}
