/*
 * Iterator variant whose nextVersion returns the next element typed as Version.
 */
package com.sap.ip.buildTools.misc.doc;

import java.util.Iterator;

public interface ClosureIterator extends Iterator {

	public Version nextVersion();
	
}
