/*
 * Iterator variant whose nextProject returns the next element typed as Project.
 */
package com.sap.ip.buildTools.misc.doc;

import java.util.Iterator;

public interface ProjectIterator extends Iterator {

	public Project nextProject();
	
}
