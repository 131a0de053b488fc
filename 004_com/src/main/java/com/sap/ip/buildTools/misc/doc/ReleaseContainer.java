/*
 * Tree node that also exposes an untyped iterator over its releases.
 */
package com.sap.ip.buildTools.misc.doc;

import java.util.Iterator;

public interface ReleaseContainer extends Node {
	
	public Iterator releases();
	
}
