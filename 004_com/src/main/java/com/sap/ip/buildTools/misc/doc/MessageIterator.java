package com.sap.ip.buildTools.misc.doc;

import java.util.Iterator;

/**
 * An iterator for the string messages that can be associated with Layers, Projects and SubProjects.
 * 
 *
 */
public interface MessageIterator extends Iterator {

	/**
	 * Typed form of next for a Message.
	 */
	public Message nextMessage();
	
}
