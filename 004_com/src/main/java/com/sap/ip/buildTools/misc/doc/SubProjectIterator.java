/*
 * Iterator variant whose nextSubProject returns the next element typed as SubProject.
 */
package com.sap.ip.buildTools.misc.doc;

import java.util.Iterator;

public interface SubProjectIterator extends Iterator {

	public SubProject nextSubProject();
		
}
