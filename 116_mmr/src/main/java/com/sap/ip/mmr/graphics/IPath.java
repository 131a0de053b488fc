package com.sap.ip.mmr.graphics;

/**
 * Path description of a line from a source to a target node.
 */

public interface IPath extends IGraphicElement {	
	
	/**
	 * Returns the path definition for an edge.
	 *
	 * @return The path.
	 */	
	String getPath();
	
	/**
	 * Sets the path definition for an edge.
	 *
	 * @param thePath ThePath.
	 */
	void setPath(String thePath);

}
