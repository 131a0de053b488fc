package com.sap.ip.bi.base.event;

import java.util.Collection;
import java.util.Iterator;

/**
 * Class to enumerate IEventRegistration.
 */
public class EventRegistrationEnumeration implements IEventRegistrationEnumeration {
	
	/**
	 * The iterator is created once in the constructor, so the elements can be walked only once.
	 * size(), contains() and toArray() always see the whole collection.
	 */
	private final Collection<IEventRegistration> _collection;
	private final Iterator<IEventRegistration> _iterator;

	/**
	 * Create a new enumeration instance
	 * @param eventRegistrationStorage the storage whose elements are enumerated
	 */
	public EventRegistrationEnumeration(final UniqueEventRegistrationStorage eventRegistrationStorage) {
		_collection = eventRegistrationStorage.elements();
		_iterator = _collection.iterator();
	}
	
	/**
	 * Create a new enumeration instance
	 * @param collection the collection
	 */
	public EventRegistrationEnumeration(final Collection<IEventRegistration> collection) {
		// The collection is not copied, so changing it while enumerating may make the iterator
		// fail.
		_collection = collection;
		_iterator = _collection.iterator();
	}
	
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.event.IEventRegistrationEnumeration#size()
	 */
	public int size() {
		return _collection.size();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.event.IEventRegistrationEnumeration#isEmpty()
	 */
	public boolean isEmpty() {
		return _collection.isEmpty();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.event.IEventRegistrationEnumeration#contains(com.sap.ip.bi.base.event.IEventRegistration)
	 */
	public boolean contains(final IEventRegistration element) {
		return _collection.contains(element);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.event.IEventRegistrationEnumeration#toArray()
	 */
	public IEventRegistration[] toArray() {
		int size = _collection.size();
		IEventRegistration[] array = new IEventRegistration[size];  
		return toArray(array);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.event.IEventRegistrationEnumeration#toArray(com.sap.ip.bi.base.event.IEventRegistration[])
	 */
	public IEventRegistration[] toArray(IEventRegistration[] array) {
		// Collection.toArray fills the given array when it is large enough and otherwise allocates
		// a new one, so always use the returned array.
		array = _collection.toArray(array);
		return array;
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.event.IEventRegistrationEnumeration#hasMoreElements()
	 */
	public boolean hasMoreElements() {
		return _iterator.hasNext();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.event.IEventRegistrationEnumeration#nextElement()
	 */
	public IEventRegistration nextElement() {
		// Throws NoSuchElementException once the elements are exhausted.
		return _iterator.next();
	}
	
}
