package com.sap.ip.buildTools.misc.doc;

import java.util.Iterator;

/**
 * An iterator over VersionPaths.
 *
 */
public interface VersionPathIterator extends Iterator {

	/**
	 * Typed form of next for a VersionPath.
	 */
	public VersionPath nextPath();
	
}
