package com.sap.ip.buildTools.misc.doc;

import java.util.Iterator;

/**
 * A node container that can contain labels (extended by LayerReleaseNode, ProjectReleaseNode, SubProjectReleaseNode)
 * 
 *
 */

public interface LabelContainer extends Node {
	
	public Iterator labels();
	
	/**
	 * Tests for one label by its String name.
	 */
	public boolean containsLabel(String label);
	
}
