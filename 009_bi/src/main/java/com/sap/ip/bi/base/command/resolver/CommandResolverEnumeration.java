package com.sap.ip.bi.base.command.resolver;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class provides enumeration of command resolvers, with
 * Enumeration-style access methods and some Collection-style queries.
 */
public class CommandResolverEnumeration {

	/**
	 * The collection of the command resolvers.
	 */
	private final Collection<ICommandResolver> collection;

	/**
	 * The iterator for walking through the collection of the command
	 * resolvers.
	 */
	private final Iterator<ICommandResolver> iterator;

	/**
	 * Constructs a new command resolver enumeration.
	 * 
	 * @param collection
	 *            The collection.
	 */
	public CommandResolverEnumeration(Collection<ICommandResolver> collection) {
		this.collection = collection;
		// The iterator is created once here, so the enumeration can be walked only a single time.
		// The collection is held by reference, and changing it afterwards makes many java.util
		// iterators fail on the next call.
		iterator = this.collection.iterator();
	}

	public int size() {
		// size, isEmpty and contains read the whole collection, regardless of how far nextElement
		// has advanced.
		return collection.size();
	}

	/**
	 * @see java.util.Collection#isEmpty()
	 */
	public boolean isEmpty() {
		return collection.isEmpty();
	}

	/**
	 * @see java.util.Collection#contains(java.lang.Object)
	 */
	public boolean contains(ICommandResolver element) {
		return collection.contains(element);
	}

	/**
	 * @see java.util.Collection#toArray()
	 */
	public ICommandResolver[] toArray() {
		int size = collection.size();
		// An array of exactly the collection's size is filled in place and returned.
		ICommandResolver[] array = new ICommandResolver[size];
		return toArray(array);
	}

	/**
	 * @see java.util.Collection#toArray(java.lang.Object[])
	 */
	public ICommandResolver[] toArray(ICommandResolver[] array) {
		array = collection.toArray(array);
		return array;
	}

	/**
	 * @see java.util.Enumeration#hasMoreElements()
	 */
	public boolean hasMoreElements() {
		return iterator.hasNext();
	}

	/**
	 * @see java.util.Enumeration#nextElement()
	 */
	public ICommandResolver nextElement() {
		// Past the last element the iterator throws NoSuchElementException, so call
		// hasMoreElements first.
		return iterator.next();
	}

}
