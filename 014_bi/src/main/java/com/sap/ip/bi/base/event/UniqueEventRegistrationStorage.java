package com.sap.ip.bi.base.event;

import com.sap.ip.bi.base.event.impl.EventRegistration;
import com.sap.ip.bi.util.CollectionUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Helper class for storing <code>IEventRegistration</code> objects in a
 * <code>HashMap</code>. These objects must be stored by key associated to it.
 */
public class UniqueEventRegistrationStorage {
	/**
	 * Keys are arbitrary caller-chosen objects. Values are never null because putElement rejects
	 * null, so a null from getElement always means the key is absent.
	 */
	private final HashMap<Object,IEventRegistration> eventRegistrations;

	/**
	 * Constructor
	 */
	public UniqueEventRegistrationStorage() {
		eventRegistrations = new HashMap<Object,IEventRegistration>();
	}

	/**
	 * Constructor
	 *
	 * @param initialSize the initial size of the collection
	 */
	public UniqueEventRegistrationStorage(int initialSize) {
		// initialSize is the expected entry count. It is converted by
		// CollectionUtils.calculateHashMapSize before being passed to HashMap as its capacity.
		eventRegistrations = new HashMap<Object,IEventRegistration>(CollectionUtils.calculateHashMapSize(initialSize));
	}

	/**
	 * Returns the number of entries
	 *
	 * @return Returns the number of entries.
	 */
	public int size() {
		return eventRegistrations.size();
	}

	/**
	 * Returns true if the storage is empty.
	 *
	 * @return <code>true</code> if this storage does not contain any
	 *         element.
	 */
	public boolean isEmpty() {
		return eventRegistrations.isEmpty();
	}

	/**
	 * Returns true if this map contains the specified key.
	 *
	 * @param key the specified key
	 * @return <code>true</code> if this map contains the specified key,
	 * otherwise <code>false</code>
	 *
	 * @see java.util.HashMap#containsKey
	 */
	public boolean containsKey(Object key) {
		return eventRegistrations.containsKey(key);
	}

	/**
	 * Returns true if this map maps one or more keys to the specified value.
	 *
	 * @param eventRegistration the eventRegistration to check
	 * @return <code>true</code> if this map maps one or more keys to the
	 *         specified eventRegistration, otherwise <code>false</code>
	 */
	public boolean containsValue(EventRegistration eventRegistration) {
		return eventRegistrations.containsValue(eventRegistration);
	}

	/**
	 * Returns the <code>IEventRegistration</code> for the specified key.
	 *
	 * @param key the specified key
	 * @return the <code>IEventRegistration</code> for the specified key or null
	 *         if there is no object associated to this key
	 */
	public IEventRegistration getElement(Object key) {
		return eventRegistrations.get(key);
	}

	/**
	 * Returns a collection view of the values contained in this map
	 *
	 * @return Returns a collection of the values contained in this map
	 */
	public Collection<IEventRegistration> elements() {
		// This is a live view: removing from it removes from the storage, and later puts show
		// through it.
		return eventRegistrations.values();
	}

	/**
	 * Returns a set of the keys contained in this map
	 *
	 * @return Returns a set view of the keys contained in this map
	 */
	public Collection<Object> keys() {
		// This is a live key set with the same behaviour as elements().
		return eventRegistrations.keySet();
	}

	/**
	 * Returns an enumeration for all <code>IEventRegistration</code>
	 * objects stored in this container.
	 *
	 * @return enumeration for all <code>IEventRegistration</code> objects
	 *         stored in this container
	 */
	public EventRegistrationEnumeration eventRegistrationEnumeration() {
		EventRegistrationEnumeration eventRegistrationEnumeration =
			new EventRegistrationEnumeration(this);
		return eventRegistrationEnumeration;
	}

	/**
	 * Puts all the storage elements into an array
	 *
	 * @return the array containing all the storage elements
	 */
	public EventRegistration[] toArray() {
		// The array is sized exactly, so values().toArray fills it in place instead of allocating
		// a new one.
		int size = size();
		EventRegistration[] eventRegistrations = new EventRegistration[size];
		return toArray(eventRegistrations);
	}

	/**
	 * Puts all the storage elements the given array
	 *
	 * @param eventRegistrations storage for the elements
	 * 
	 * @return the array containing all the storage elements
	 */
	public EventRegistration[] toArray(EventRegistration[] eventRegistrations) {
		// If the array is too small, a new array is returned, so callers must use the return
		// value. If it is larger, the slot after the last element is set to null. A stored value
		// that is not an EventRegistration causes an ArrayStoreException.
		eventRegistrations = this.eventRegistrations.values().toArray(eventRegistrations);
		return eventRegistrations;
	}

	/**
	 * Puts all the storage keys into an array
	 *
	 * @return the array containing all the storage keys
	 */
	public Object[] toKeyArray() {
		int size = size();
		Object[] keys = new Object[size];
		return toKeyArray(keys);
	}

	/**
	 * Puts all the storage keys the given array
	 *
	 * @param keys storage for the keys
	 *
	 * @return the array containing all the storage keys
	 */
	public Object[] toKeyArray(Object[] keys) {
		// If the array is too small, a new array is returned, so callers must use the return
		// value.
		keys = eventRegistrations.keySet().toArray(keys);
		return keys;
	}

	/**
	 * Adds the <code>IEventRegistration</code> to
	 * this container. The event registration can only be stored once for the
	 * given <code>key</code>. An additional
	 * entry for the same key overwrites the current entry, and the old value is
	 * returned.
	 *
	 * @param key key for the entry. This key needs to be unique for the entry,
	 *            otherwise the old value is overwritten and returned.
	 * @param eventRegistration the entry to be stored. If this value is
	 *            <code>null</code>, a <code>NullPointerException</code> is
	 *            thrown.
	 * @return the old value which was associated to the given key, or
	 *         <code>null</code> if there was no value before.
	 */
	public IEventRegistration putElement(Object key, IEventRegistration eventRegistration) {
		// add event registration to HashMap with key supplied
		if (eventRegistration == null) {
			// Rejecting null keeps a null from getElement unambiguous. It also lets removeElements
			// and toString dereference values without checks.
			throw new NullPointerException("EventRegistration to store is null.");
		}
		return eventRegistrations.put(key, eventRegistration);
	}

	/**
	 * Add all the entries of the provided storage 
	 * to this storage.
	 * <b>Note:</b> if in both storages the same keys are used an event
	 * registration is overwritten (replaced).
	 *
	 * @param eventRegistrationStorage the storage whose event registrations are added
	 */
	public void putStorage(UniqueEventRegistrationStorage eventRegistrationStorage) {
		// Keys present in both storages take the other storage's value. A null argument throws
		// NullPointerException.
		eventRegistrations.putAll(eventRegistrationStorage.eventRegistrations);
	}

	/**
	 * Removes the registrations for the specified registration
	 * passed in as parameter from the <code>HashMap</code>.
	 *
	 * @param eventRegistration the same object as added, that is to perform
	 *        the equals check on for removal
	 * @return <code>true</code> if object was removed, otherwise <code>false</code>
	 */
	public boolean removeElements(EventRegistration eventRegistration) {
		// Keys are copied to an array first, because removing entries while iterating the live key
		// set would throw ConcurrentModificationException.
		boolean removed = false;
		// walk through the map and remove every matching entry
		Object[] keys = new Object[size()];
		keys = toKeyArray(keys);

		for (int index = 0; index < keys.length; ++index) {
			Object key = keys[index];
			IEventRegistration toCompare = getElement(key);
			// For EventRegistration values this means the same type and listener instance. Every
			// key holding such an entry is removed, not just the first.
			if (toCompare.equals(eventRegistration)) {
				removeKey(key);
				removed = true;
			}
		}
		return removed;
	}

	/**
	 * Removes the given key (association) from the storage.
	 *
	 * @param key the key of the entry to be removed.
	 *
	 * @return	The event registration which was stored before, or
	 * <code>null</code>.
	 */
	public IEventRegistration removeKey(Object key) {
		return eventRegistrations.remove(key);
	}

	/**
	 * Removes all registrations
	 */
	public void clear() {
		eventRegistrations.clear();
	}


	/**
	 * Returns a string representation of the object
	 *
	 * @return a string representation of the object, or <code>null</code> if the storage is empty
	 */
	public String toString() {
		// Returns null rather than an empty string when the storage is empty. Entries appear in
		// hash order, and each EventRegistration string already ends in "\n".
		String separator = System.getProperty("line.separator");
		String result = null;
		Iterator<Object> keys = eventRegistrations.keySet().iterator();
		while (keys.hasNext()) {
			Object key = keys.next();
			String string = getElement(key).toString();
			if (result == null) {
				result = string;
			} else {
				result += separator + string;
			}
		}
		return result;
	}
}
