package com.sap.ip.mmr.graphics;

/**
 * From information in an <code>IEdge</code> connecting source node.
 */

public interface IFrom {
	
	/**
	 * Retrieves the node of the from element.
	 *
	 * @return The node of the from element.
	 */	
	String getNode();
	
	/**
	 * Sets the node of the from element.
	 *
	 * @param theNode TheNode.
	 */	
	void setNode(String theNode);

	/**
	 * Retrieves the plug of the from element.
	 *
	 * @return The plug of the from element.
	 */	
	String getPlug();
	
	/**
	 * Sets the plug of the from element.
	 *
	 * @param thePlug ThePlug.
	 */	
	void setPlug(String thePlug);

}
