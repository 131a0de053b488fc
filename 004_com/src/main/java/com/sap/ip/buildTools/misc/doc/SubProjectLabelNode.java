/*
 * Tree node that leads to one versioned SubProject through getSubProject.
 */
package com.sap.ip.buildTools.misc.doc;

public interface SubProjectLabelNode extends Node {

	public SubProject getSubProject();
	
}
