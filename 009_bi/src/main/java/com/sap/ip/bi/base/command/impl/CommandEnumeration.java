/*
 * Adapts a collection's iterator to Enumeration-style calls for a single pass over the commands;
 * the iterator is taken once in the constructor, so the enumeration cannot be restarted.
 */
package com.sap.ip.bi.base.command.impl;

import com.sap.ip.bi.base.command.ICommand;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class provides enumeration of the commands of a command sequence,
 * with Enumeration-style access methods.
 */
public class CommandEnumeration {

	/**
	 * The iterator for walking through the commands.
	 */
	private final Iterator<ICommand> iterator;

	/**
	 * Constructs a new command enumeration.
	 * 
	 * @param collection
	 *            The commands in sequence order.
	 */
	public CommandEnumeration(Collection<ICommand> collection) {
		iterator = collection.iterator();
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
	public ICommand nextElement() {
		// Past the last command this throws NoSuchElementException, as Iterator.next does.
		return iterator.next();
	}

}
