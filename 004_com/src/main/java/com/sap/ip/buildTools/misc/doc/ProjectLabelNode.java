/*
 * Tree node that leads to one versioned Project through getProject.
 */
package com.sap.ip.buildTools.misc.doc;

public interface ProjectLabelNode extends Node {

	public Project getProject();
	
}
