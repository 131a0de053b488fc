package com.sap.ip.bi.base.event;

import com.sap.ip.bi.util.CollectionUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A unique storage that maps given Object keys to IEventRegistrations. Every EventRegistration has
 * a key associated, therefore every unique key of the unique storage will have just one (1)
 * EventRegistration for the given unique key.
 * 
 * The unique storage can have any object as a key, but only IEventRegistrations for storage value.
 *
 * 
 */
public class UniqueEventRegistrationStorage {
	/**
	 * EventRegistrations and keys for the EventRegistrations
	 */
	private final HashMap<Object, IEventRegistration> eventRegistrations;

	/**
	 * Construct an empty, unique EventRegistration Storage
	 */
	public UniqueEventRegistrationStorage() {
		// Keys may be any object, including one null key, but values are never null; see
		// putElement.
		this.eventRegistrations = new HashMap<Object, IEventRegistration>();
	}

	/**
	 * Construct an empty, unique EventRegistration Storage with an initial
	 * capacity for number of elements. This will grow as needed, but it is
	 * efficient to give an initial best guess at size.
	 * 
	 * @param initialSize
	 */
	public UniqueEventRegistrationStorage(int initialSize) {
		// The initial size goes through CollectionUtils.calculateHashMapSize before it reaches
		// HashMap.
		this.eventRegistrations = new HashMap<Object, IEventRegistration>(
				CollectionUtils.calculateHashMapSize(initialSize));
	}

	/**
	 * Get the number of elements stored in this EventRegistration Storage
	 */
	public int size() {
		return this.eventRegistrations.size();
	}

	/**
	 * Determine if this EventRegistration Storage has no elements
	 */
	public boolean isEmpty() {
		return this.eventRegistrations.isEmpty();
	}

	/**
	 * Determine if the specified key is in the EventRegistration Storage
	 */
	public boolean containsKey(Object key) {
		return this.eventRegistrations.containsKey(key);
	}

	/**
	 * Determine if the specified EventRegistration is in the EventRegistration
	 * Storage
	 */
	public boolean containsValue(EventRegistration eventRegistration) {
		// This uses the stored registrations' equals, which for EventRegistration means the same
		// type and listener objects.
		return this.eventRegistrations.containsValue(eventRegistration);
	}

	/**
	 * Get the EventRegistration stored with the specified key
	 * 
	 * @param key
	 *            the key to get
	 */
	public IEventRegistration getElement(Object key) {
		return this.eventRegistrations.get(key);
	}

	/**
	 * Get all elements in this EventRegistration Storage
	 */
	public Collection<IEventRegistration> elements() {
		// This is a live view of the backing map, not a copy, so removing from it removes the
		// entry.
		return this.eventRegistrations.values();
	}

	/**
	 * Get all keys in this EventRegistration Storage
	 */
	public Collection<Object> keys() {
		// This is a live key set view; removing a key here removes its registration.
		return this.eventRegistrations.keySet();
	}

	/**
	 * Get an Enumeration for all the elements in this EventRegistration Storage
	 */
	public EventRegistrationEnumeration eventRegistrationEnumeration() {
		EventRegistrationEnumeration eventRegistrationEnumeration = new EventRegistrationEnumeration(
				this);
		return eventRegistrationEnumeration;
	}

	/**
	 * Get an array of the EventRegistrations in this EventRegistration Storage.
	 * The creation of a new array can be expensive.
	 */
	public EventRegistration[] toArray() {
		int size = size();
		// Values are stored as IEventRegistration; any value that is not an EventRegistration
		// makes this throw ArrayStoreException.
		EventRegistration[] eventRegistrationsArray = new EventRegistration[size];

		return toArray(eventRegistrationsArray);
	}

	/**
	 * Fill (if large enough) the given array of EventRegistrations with the
	 * EventRegistrations in this EventRegistration Storage.
	 * 
	 * @param eventRegistrations
	 *            the array to fill with EventRegistrations
	 */
	public EventRegistration[] toArray(EventRegistration[] eventRegistrations) {
		// Per Collection.toArray, a too-small array is replaced by a new one, and a larger one
		// gets null after the last element. Always use the returned array.
		eventRegistrations = this.eventRegistrations.values().toArray(
				eventRegistrations);
		return eventRegistrations;
	}

	/**
	 * Get an array of the key for each EventRegistration in this
	 * EventRegistration Storage. The creation of a new array can be expensive.
	 */
	public Object[] toKeyArray() {
		int size = size();
		Object[] keys = new Object[size];

		return toKeyArray(keys);
	}

	/**
	 * Fill (if large enough) the given array of keys with the keys in this
	 * EventRegistration Storage.
	 * 
	 * @param keys
	 */
	public Object[] toKeyArray(Object[] keys) {
		// The same contract as toArray applies, so use the returned array.
		keys = this.eventRegistrations.keySet().toArray(keys);
		return keys;
	}

	/**
	 * Place the specified element in this EventRegistration Storage at the
	 * specified key.
	 * 
	 * @param key
	 *            the key at which to place the element
	 * @param eventRegistration
	 *            IEventRegistration to place in this EventRegistration Storage
	 * @exception NullPointerException
	 *                when the element is null
	 */
	public IEventRegistration putElement(Object key,
			IEventRegistration eventRegistration) {
		if (eventRegistration == null) {
			throw new NullPointerException("EventRegistration to store is null.");
		}

		// Returns the registration previously stored under the key, or null if there was none.
		return this.eventRegistrations.put(key, eventRegistration);
	}

	/**
	 * Place all key/value pairs of the given storage in this EventRegistration Storage.
	 * 
	 * @param eventRegistrationStorage
	 *            EventRegistration Storage with key/value pairs to store
	 * @exception NullPointerException
	 *                when the given storage is null
	 */
	public void putStorage(UniqueEventRegistrationStorage eventRegistrationStorage) {
		// Entries from the given storage replace existing ones with equal keys, and a null storage
		// throws NullPointerException.
		this.eventRegistrations.putAll(eventRegistrationStorage.eventRegistrations);
	}

	/**
	 * Remove all references to the specified EventRegistration in this
	 * EventRegistration Storage.
	 * 
	 * @param eventRegistration
	 *            IEventRegistration to remove
	 */
	public boolean removeElements(EventRegistration eventRegistration) {
		boolean removed = false;
		// The loop iterates over a snapshot of the keys, so removeKey inside it does not disturb
		// iteration. Every key mapped to an equal registration is removed.
		Object[] keys = new Object[size()];
		keys = toKeyArray(keys);

		for (Object key : keys) {
			IEventRegistration toCompare = getElement(key);

			// toCompare is never null because putElement rejects null values.
			if (toCompare.equals(eventRegistration)) {
				removeKey(key);
				removed = true;
			}
		}

		return removed;
	}

	/**
	 * Remove the EventRegistration at the specified key in this EventRegistration Storage
	 * and return it.
	 * 
	 * @param key
	 *            Key of EventRegistration to remove
	 */
	public IEventRegistration removeKey(Object key) {
		return this.eventRegistrations.remove(key);
	}

	/**
	 * Clear all elements in this EventRegistration Storage.
	 */
	public void clear() {
		this.eventRegistrations.clear();
	}

	/**
	 * Get a String representation of this EventRegistration Storage. This is
	 * created from calling toString() on all the elements in the EventRegistration Storage.
	 */
	public String toString() {
		String separator = System.getProperty("line.separator");
		// An empty storage yields null rather than an empty string. Elements appear in HashMap
		// iteration order, which is unspecified.
		String result = null;
		Iterator<Object> keys = this.eventRegistrations.keySet().iterator();

		while (keys.hasNext()) {
			Object key = keys.next();
			String elementText = getElement(key).toString();

			if (result == null) {
				result = elementText;
			} else {
				result = result + separator + elementText;
			}
		}

		return result;
	}
}
