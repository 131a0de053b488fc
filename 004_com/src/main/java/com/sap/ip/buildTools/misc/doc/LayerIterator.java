/*
 * Iterator variant whose nextLayer returns the next element typed as Layer.
 */
package com.sap.ip.buildTools.misc.doc;

import java.util.Iterator;

public interface LayerIterator extends Iterator {

	public Layer nextLayer();
	
}
